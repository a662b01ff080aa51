package app.order.flow

import app.state.MutableFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows a passing state of the order flow: [flag] is raised, kept for [SHOW_MILLIS] and lowered
 * again (a cancelled scope leaves it lowered).
 */
class OrderFlowSuspendLambda(
    private val flag: MutableFlag,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flag.value = true
        try {
            delay(SHOW_MILLIS)
        } finally {
            flag.value = false
        }
    }

    companion object {
        const val SHOW_MILLIS = 2000L
    }
}
