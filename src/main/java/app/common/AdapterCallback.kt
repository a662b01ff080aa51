package app.common

import android.view.animation.Animation

/**
 * An animation listener that hands the animation to [onStart] when it starts and to [onEnd] when
 * it ends; [kind] tells the call sites apart.
 */
class AdapterCallback(
    private val onStart: ((Any?) -> Unit)?,
    private val onEnd: ((Any?) -> Unit)?,
    val kind: Int,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        onStart?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
