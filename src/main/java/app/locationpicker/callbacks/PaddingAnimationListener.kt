/*
 * On every frame of a ValueAnimator, uses the current integer value as a bottom inset for three
 * things: the map padding, the icon's bottom margin and the overlay padding. All three therefore
 * move in step.
 */
package app.locationpicker.callbacks

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

class PaddingAnimationListener(
    val owner: LocationPickerController,
    val animator: ValueAnimator,
    val layoutParams: ViewGroup.MarginLayoutParams,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(owner) {
            // Reads the animator given at construction rather than the animation argument.
            mapView.setPadding(0, 0, 0, animator.animatedValue as Int)
            val intValue = animator.animatedValue as Int
            this@PaddingAnimationListener.layoutParams.setMargins(0, 0, 0, intValue)
            // Setting layoutParams again asks the icon for a new layout; changing the shared
            // params object alone would not.
            binding.iconImage.layoutParams = this@PaddingAnimationListener.layoutParams
            (binding.overlayView as LocationPickerOverlay).setPadding(
                0,
                0,
                0,
                animator.animatedValue as Int,
            )
        }
    }
}
