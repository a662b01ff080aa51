package charity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The effect that the charity details screen runs whenever its event list changes: it hands the
 * events to [host]. [continuation] is the effect's continuation when one is resumed (null when
 * the effect is first made).
 */
class CharityEventCollector(
    private val host: CharityDetailsHost,
    private val continuation: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        host.handleCharityEvents()
        return Unit
    }
}
