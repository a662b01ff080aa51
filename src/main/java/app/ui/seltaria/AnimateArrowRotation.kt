/*
 * Turns the arrow rotation to 180 degrees when expanded is true and back to 0 when it is false,
 * reading the state once when called.
 */
package app.ui.seltaria

import androidx.compose.runtime.MutableState as o0_2
import Zc.B_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun AnimateArrowRotation(
    scope: B_2,
    rotation: z.e_2,
    expanded: o0_2<Boolean>,
) {
    val targetAngle = if (expanded.value) 180f else 0f
    // Suspends until the rotation has reached the target angle.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        z.c(rotation, targetAngle, null, null, continuation, 14)
    }
}
