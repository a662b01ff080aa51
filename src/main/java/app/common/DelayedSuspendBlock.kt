package app.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Runs the given [block] on the Main dispatcher with the value that the given [provider]
 * function returns for [timeMillis].
 *
 * @param block The [block] of code to execute.
 * @param provider The function turning [timeMillis] into the value handed to [block].
 * @param timeMillis The time, in Milliseconds, passed to [provider].
 */
suspend fun <T> FlowCollector<*>.delayedSuspendBlock(
    block: suspend (T) -> Unit,
    provider: (timeMillis: Long) -> T,
    timeMillis: Long
) {
    // Both provider and block run on Main. Nothing here waits, so timing is left to the caller.
    withContext(Dispatchers.Main) {
        val value = provider.invoke(timeMillis)
        block(value)
    }
}
