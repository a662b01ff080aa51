// Stand-in for Animatable.animateTo (z.e_2.c) as the app's code calls it, with the continuation
// passed by hand: z.c(animatable, target, spec, initialVelocity, continuation, defaults).
package z

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

fun c(
    animatable: Animatable<Float, AnimationVector1D>,
    targetValue: Float,
    animationSpec: AnimationSpec<Float>?,
    initialVelocity: Float?,
    continuation: Continuation<Any?>,
    defaults: Int,
): Any? {
    val animate: suspend () -> Any? = {
        animatable.animateTo(
            targetValue,
            animationSpec ?: spring(),
            initialVelocity ?: animatable.velocity,
        )
    }
    return animate.startCoroutineUninterceptedOrReturn(continuation)
}
