package app.common

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * Safely execute the given block of code in a `suspend` context, ignoring any exception that
 * might be produced, except cancellation, which is propagated.
 *
 * @param block The block of code to execute.
 */
suspend fun CoroutineScope.safeSuspendBlock(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        Logger.tree!!.i("Exception Ignored: ${throwable.message}")
    }
}
