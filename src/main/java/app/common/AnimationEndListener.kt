package app.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * An animator listener that runs onStart when the animation starts and onEnd, then
 * onAnimationEnd, when it ends. Each callback may be a function with no argument, a function of
 * the animator, an androidx Consumer of the animator or a Runnable.
 */
open class AnimationEndListener(
    var onStart: Any? = null,
    var onEnd: Any? = null,
    var onAnimationEnd: (() -> Unit)? = null
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        run(onStart, animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        run(onEnd, animation)
        onAnimationEnd?.invoke()
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(callback: Any?, animation: Animator) {
        when (callback) {
            null -> {}
            is Function0<*> -> callback.invoke()
            is androidx.core.util.Consumer<*> -> (callback as androidx.core.util.Consumer<Animator>).accept(animation)
            is java.util.function.Consumer<*> -> (callback as java.util.function.Consumer<Animator>).accept(animation)
            is Function1<*, *> -> (callback as (Animator) -> Any?).invoke(animation)
            is Runnable -> callback.run()
            else -> throw IllegalArgumentException("not an animation callback: $callback")
        }
    }
}
