package app.common

import android.view.animation.Animation

/**
 * An animation listener that runs [onStart] when the animation starts and [onEnd] when it ends;
 * [kind] tells the call sites apart.
 */
class SimpleAnimationListener(
    private val onStart: (() -> Unit)?,
    private val onEnd: (() -> Unit)?,
    val kind: Int,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        onStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEnd?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
