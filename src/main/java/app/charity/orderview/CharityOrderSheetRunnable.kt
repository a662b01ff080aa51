/*
 * Runs one of five steps on CharityOrderActivity's sheet as a Runnable, chosen by mode. Mode 0 and
 * the default fade the overlay to alpha 0 over 150 ms. They pass the end of that fade to
 * OrderAnimatorListener, in its mode 5 and mode 7 respectively; the default first fades the
 * loading view in. Mode 1 makes the sheet hideable and sets its state to 5, mode 2 pads the
 * content container, and mode 3 calls collapseSheet.
 */
package app.charity.orderview

import app.common.AnimationEndListener
import app.common.DimensionUtils
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

class CharityOrderSheetRunnable(
    val activity: CharityOrderActivity,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val animator = activity.binding.overlay.animate()
                    .alpha(0.0f)
                    .setDuration(150L)
                // onEnd is set before setListener and start, so the listener already holds its
                // callback when the fade begins.
                val listener = AnimationEndListener()
                listener.onEnd = OrderAnimatorListener(activity, 5)
                animator.setListener(listener).start()
            }
            1 -> {
                activity.bottomsheetBehavior.isHideable = true
                activity.bottomsheetBehavior.state = 5
            }
            2 -> {
                // Left and right padding are 16 dp converted to pixels. The bottom uses
                // layoutVersion as a raw pixel value, which CharityTranslateRunnable sets to the
                // slide layout's height.
                activity.binding.contentContainer.setPadding(
                    DimensionUtils.dpToPx(16),
                    0,
                    DimensionUtils.dpToPx(16),
                    activity.layoutVersion
                )
            }
            3 -> {
                activity.collapseSheet()
            }
            else -> {
                val loadingView = activity.binding.redeemLayout.loadingView
                loadingView.setAlpha(0.0f)
                loadingView.setVisibility(0)
                loadingView.animate().alpha(1.0f).setDuration(250L).start()
                val animator = activity.binding.overlay.animate()
                    .alpha(0.0f)
                    .setDuration(150L)
                val listener = AnimationEndListener()
                listener.onEnd = OrderAnimatorListener(activity, 7)
                animator.setListener(listener).start()
            }
        }
    }
}
