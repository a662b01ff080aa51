package app.animation

import android.animation.ValueAnimator
import app.discover3.DiscoverFragment

/**
 * Hands each value of an int animation to its [target], chosen by [kind]: 5 moves Discover's list
 * offset while a banner above it closes.
 */
class ProgressAnimationListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        when (kind) {
            5 -> {
                (target as DiscoverFragment).scrollOffset = value
            }
        }
    }
}
