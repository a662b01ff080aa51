package app.countdown

import app.coroutines.CoroutineScopeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts [millis] down in this scope a second at a time: [onTick] gets the milliseconds left
 * before each second, [onFinish] runs once zero is reached (not when the job is cancelled).
 * [mask] is the defaults mask; every argument is given, so it changes nothing.
 */
fun CoroutineScope.launchCountdown(
    millis: Long,
    onFinish: () -> Unit,
    onTick: suspend (Long) -> Unit,
    mask: Int = 0,
): CoroutineScopeHolder = CoroutineScopeHolder(launch {
    var remaining = millis
    while (remaining > 0) {
        onTick(remaining)
        delay(1_000L)
        remaining -= 1_000L
    }
    onFinish()
})

/** [launchCountdown] with the scope first and the tick callback before the finish callback. */
fun launchCountdown(
    scope: CoroutineScope,
    millis: Long,
    onTick: (Long) -> Unit,
    onFinish: () -> Unit,
    mask: Int = 0,
): CoroutineScopeHolder = scope.launchCountdown(millis, onFinish, { onTick(it) }, mask)
