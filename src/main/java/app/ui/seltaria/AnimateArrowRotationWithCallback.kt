package app.ui.seltaria

import androidx.compose.runtime.MutableState as o0_2
import Zc.B_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun AnimateArrowRotationWithCallback(
    scope: B_2,
    rotation: z.e_2,
    expanded: o0_2<Boolean>,
    onFinished: (Boolean) -> Unit,
) {
    val next = expanded.value
    // Animate to the target angle, then report the state as it is once the
    // animation has finished.
    val angle = if (next) 180f else 0f
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        z.c(rotation, angle, null, null, continuation, 14)
    }
    // The state is read again after the suspension, so a toggle during the animation is reported
    // rather than the value that chose the angle.
    onFinished(expanded.value)
}
