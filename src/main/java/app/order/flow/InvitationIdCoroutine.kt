package app.order.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Confirms the pickup interval of an order through its invitation: the order it hands on is read again. */
class InvitationIdCoroutine(
    private val viewModel: OrderViewModel,
    private val invitationId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadInvitationOrder(invitationId)
    }
}
