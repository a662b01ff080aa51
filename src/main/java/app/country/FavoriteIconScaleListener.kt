/*
 * Scales the view equally on both axes to the animator's current value, which must be a Float or
 * the cast throws.
 */
package app.country

import android.animation.ValueAnimator
import android.view.View

class FavoriteIconScaleListener(
    val type: Int,
    val function: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        function.scaleX = animation.animatedValue as Float
        function.scaleY = animation.animatedValue as Float
    }
}
