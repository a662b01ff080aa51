package animation

import android.animation.ValueAnimator
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Applies a running height animation to a view, picked by kind. Kind 1 sizes the item screen's
 * expandable description to the animated value, in pixels.
 */
class HeightUpdateListener(
    private val kind: Int,
    private val target: Any,
    private val animator: ValueAnimator,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = (animator.animatedValue as Float).toInt()
        val view = (target as ItemViewActivity).binding.expandableTextView
        view.layoutParams = view.layoutParams.apply { this.height = height }
    }
}
