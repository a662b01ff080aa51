/*
 * Reacts to the start and end of an animation on either the location picker overlay or the item
 * view activity, as chosen by mode. Modes 0 to 2 are for the overlay and act only when the
 * animation ends. Any other mode, which the activity constructor always sets to 3, treats the
 * target as the activity: it starts a countdown when the animation starts and reveals the title
 * when it ends.
 */
package app.locationpicker.callbacks

import android.animation.Animator
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.common.DimensionUtils
import app.common.DateUtils2 as TimeUtils
import app.itemview.ItemCountdownTimer
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The private constructor accepts any KeyEvent.Callback, and the public constructors limit targets
 * to the overlay or the activity.
 */
class SwitchingAnimatorListener private constructor(
    val target: KeyEvent.Callback,
    val mode: Int
) : Animator.AnimatorListener {
    constructor(overlay: LocationPickerOverlay, mode: Int) : this(overlay as KeyEvent.Callback, mode)
    constructor(activity: ItemViewActivity) : this(activity as KeyEvent.Callback, 3)

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                val overlay = target as LocationPickerOverlay
                // Modes 0 and 2 both reset the offset to zero and differ only in the isActive
                // value they leave.
                overlay.offset = 0.0f
                overlay.isActive = true
            }
            1 -> { val overlay = target as LocationPickerOverlay; overlay.setChangingDistance(false) }
            2 -> {
                val overlay = target as LocationPickerOverlay
                overlay.offset = 0.0f
                overlay.isActive = false
            }
            else -> {
                val activity = target as ItemViewActivity
                activity.binding.bottomNavShadow.visibility = View.VISIBLE
                // The title fades in and slides 26dp to the right over 500 ms, slowing as it ends.
                activity.binding.titleText.animate()
                    .alpha(1.0f)
                    .translationXBy(DimensionUtils.dpToPx(26).toFloat())
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(500L)
                    .start()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0, 1, 2 -> {}
            else -> {
                val activity = target as ItemViewActivity
                // The item must already be loaded, since a null value throws here before the
                // countdown starts.
                val item = activity.viewModel.item.value!! as BasicItem
                val timeInMillis = TimeUtils.parseToMillis(item.getPurchaseEnd())
                ItemCountdownTimer(timeInMillis, activity, 1).start()
            }
        }
    }
}
