/*
 * Suspends for a fixed delay, then calls the stored callback. The instance is itself the
 * suspending block, so it can be handed straight to a coroutine launcher.
 */
package app.order.ui3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Invokes [onTimeout] after three minutes. */
internal class AutoDismissCoroutine(
    private val onTimeout: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    private object Constants {
        const val AUTO_DISMISS_MS: Long = 180_000L
    }

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // If the coroutine is cancelled while waiting, delay throws CancellationException and
        // onTimeout is never called.
        delay(Constants.AUTO_DISMISS_MS)
        onTimeout.invoke()
    }
}
