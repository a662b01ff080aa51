package app.countdown

import app.coroutines.CoroutineScopeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts [millis] down in [scope] a second at a time: [onTick] gets the time left before each
 * second, [onFinish] runs once it reaches zero (not when the job is cancelled). [mask] is the
 * defaults mask the decompiled callers pass; every argument is given, so it changes nothing.
 */
fun launchCountdown(
    scope: CoroutineScope,
    millis: Long,
    onTick: suspend (Long) -> Unit,
    onFinish: () -> Unit,
    mask: Int,
): CoroutineScopeHolder = CoroutineScopeHolder(
    scope.launch {
        var remaining = millis
        while (remaining > 0) {
            onTick(remaining)
            delay(minOf(1_000L, remaining))
            remaining -= 1_000L
        }
        onFinish()
    }
)

/** The same countdown started on this scope, with the finish callback first. */
fun CoroutineScope.launchCountdown(
    millis: Long,
    onFinish: () -> Unit,
    onTick: suspend (Long) -> Unit,
    mask: Int,
): CoroutineScopeHolder = launchCountdown(this, millis, onTick, onFinish, mask)
