package countdown

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts [millis] down in [scope] a second at a time: [onTick] gets the milliseconds left before
 * each second, [onFinish] runs once zero is reached (not when the job is cancelled).
 */
fun launchCountdown(scope: CoroutineScope, millis: Long, onTick: (Long) -> Unit, onFinish: suspend () -> Unit): Job =
    scope.launch {
        var remaining = millis
        while (remaining > 0) {
            onTick(remaining)
            delay(1_000L)
            remaining -= 1_000L
        }
        onFinish()
    }
