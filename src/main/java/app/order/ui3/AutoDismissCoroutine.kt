package app.order.ui3

import kotlinx.coroutines.delay

/** Invokes [onTimeout] after three minutes. */
private class AutoDismissCoroutine(
    private val onTimeout: () -> Unit,
) {
    private object Constants {
        const val AUTO_DISMISS_MS: Long = 180_000L
    }

    suspend fun run() {
        // 180,000 ms = 3 × 60 × 1000. If the coroutine is cancelled first, onTimeout never runs.
        delay(Constants.AUTO_DISMISS_MS)
        onTimeout.invoke()
    }
}
