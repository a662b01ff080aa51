package app.countdown

import app.common.FormatTimeFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The countdown that shows its time left as text. */
object Countdown {
    /**
     * Counts [millis] down in [scope] a second at a time: [emitter] gets the formatted time left
     * before each second, [onCompletion] runs once it reaches zero (not when the job is cancelled).
     * [mask] is the defaults mask: with bit 4 (or a null [onCompletion]) nothing runs at the end.
     */
    @JvmStatic
    fun launchCountdown(
        scope: CoroutineScope,
        millis: Long,
        onCompletion: (() -> Any?)?,
        emitter: suspend (String) -> Unit,
        mask: Int,
    ): Job {
        val finish = onCompletion?.takeIf { mask and 4 == 0 }
        return scope.launch {
            var remaining = millis
            while (remaining > 0) {
                emitter(FormatTimeFunction(remaining))
                delay(1_000L)
                remaining -= 1_000L
            }
            finish?.invoke()
        }
    }
}
