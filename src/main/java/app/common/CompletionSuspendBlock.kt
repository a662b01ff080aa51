package app.common

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the given [block] with the value that the given [provider] function returns for zero
 * milliseconds, then calls [onComplete].
 *
 * @param block The [block] of code to execute.
 * @param provider The function turning a time in Milliseconds into the value handed to [block].
 * @param onComplete The completion function.
 */
suspend fun <T> CoroutineScope.completionSuspendBlock(
    block: suspend (T) -> Unit,
    provider: (timeMillis: Long) -> T,
    onComplete: () -> Unit
) {
    // The provider always receives 0 ms. onComplete runs only after block returns normally, so an
    // exception in block skips it.
    val value = provider(0L)
    block(value)
    onComplete()
}
