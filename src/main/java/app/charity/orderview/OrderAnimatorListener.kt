/*
 * Reacts to the end of view animations on the charity order screen, with the kind code fixed at
 * construction choosing the step. Instances chain into each other. Kind 1 fades the copied tooltip
 * and hands that fade's end to a new kind 3 listener that hides it. OrderCallback kind 7 hands the
 * end of its slider fade to a kind 6 listener that animates the sheet peek. Every branch changes
 * the activity's binding views or sheet directly, so like any Android view work it must run on the
 * main thread.
 */
package app.charity.orderview

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.util.Consumer
import app.common.AnimationEndListener
import app.common.DimensionUtils
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import app.common.ViewExtensions
import app.component.AppComponent

/**
 * kind selects the branch in accept; any value outside 0 to 6 falls to the default branch, which
 * behaves like kind 5.
 */
class OrderAnimatorListener(
    @JvmField val activity: CharityOrderActivity,
    @JvmField val kind: Int,
) : Consumer<Animator> {
    /**
     * The finished Animator itself is ignored; only kind and activity decide the effect.
     */
    override fun accept(t: Animator) {
        when (kind) {
            0 -> {
                CharityOrderActivity.sentinel
                activity.binding.animationOverlay.visibility = View.GONE
            }

            1 -> {
                CharityOrderActivity.sentinel
                // Keeps the tooltip fully visible for 2500 ms and then fades it over 1000 ms. Only
                // after that does a kind 3 listener set it to GONE, so the hidden tooltip stops
                // taking layout space.
                activity.binding.copiedTooltip.animate().alpha(0.0f).setDuration(1000L).setStartDelay(2500L).setListener(
                    AnimationEndListener(null, null).apply {
                        onEnd = OrderAnimatorListener(activity = activity, kind = 3)
                    },
                )
            }

            2 -> {
                CharityOrderActivity.sentinel
                // The close button now collapses the sheet through OrderCallback kind 6, which may
                // also rebuild the Compose content.
                ViewExtensions.setOnClick(activity.binding.collectLayout.imClose, OrderCallback(activity = activity, kind = 6))
                activity.binding.collectLayout.swipeSlider.visibility = View.GONE
                val linearLayout = activity.binding.collectLayout.successContainer
                // Alpha is zeroed before the view becomes visible so the 250 ms fade starts from
                // transparent instead of flashing at full opacity.
                linearLayout.alpha = 0.0f
                linearLayout.visibility = View.VISIBLE
                linearLayout.animate().alpha(1.0f).setDuration(250L).start()
                linearLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(linearLayout, activity, 0))
                // Posts CharityOrderSheetRunnable in mode 3 after 180000 ms, which is three
                // minutes.
                Handler(Looper.getMainLooper()).postDelayed(CharityOrderSheetRunnable(activity = activity, mode = 3), 180000L)
            }

            3 -> {
                CharityOrderActivity.sentinel
                activity.binding.copiedTooltip.visibility = View.GONE
            }

            4 -> {
                CharityOrderActivity.sentinel
                activity.isSwipeHintShown = true
            }

            5 -> {
                CharityOrderActivity.sentinel
                activity.binding.introOverlay.visibility = View.GONE
                AppComponent.START
            }

            6 -> {
                CharityOrderActivity.sentinel
                val behavior = activity.bottomsheetBehavior
                // Animates the sheet's peek from its current peekHeight to 92 dp, converted to
                // pixels by DimensionUtils.toPx.
                activity.animateSheetPeek(
                    behavior.peekHeight,
                    DimensionUtils.toPx(92),
                )
            }

            else -> {
                CharityOrderActivity.sentinel
                activity.binding.introOverlay.visibility = View.GONE
                AppComponent.START
            }
        }
    }
}
