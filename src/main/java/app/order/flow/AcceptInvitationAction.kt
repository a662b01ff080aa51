/*
 * Accepts an invitation as a suspend block over a CoroutineScope: it shows loading, fetches the
 * invitation for the user, and reports any failure through the view model's error flow. Otherwise
 * it removes the order's calendar event, submits the order, and clears stored state before
 * signalling acceptance.
 */
package app.order.flow

import com.app.tgtg.model.remote.order.Order
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Accepts an invitation.
 */
internal class AcceptInvitationAction(
    private val viewModel: OrderViewModel,
    private val userId: String,
    private val order: Order,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; invoking the block just runs the sequence.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        viewModel.loading.emit(true)

        val result = viewModel.orderRepository.fetchOrderCancel(userId)
        if (result.isFailure) {
            val error = result.exceptionOrNull() ?: return
            viewModel.loading.emit(false)
            viewModel.errors.emit(error)
            return
        }
        val invitation = result.getOrNull() ?: return

        viewModel.apiClient.deleteEventCalendar(order.calendarEventId)
        viewModel.apiClient.submitOrder(order.orderId, 0)
        // Stored state and invitation are removed by the fetched invitation's id, not the order
        // id.
        viewModel.orderStateRepository.deleteOrderState(invitation.id)
        viewModel.invitationRepository.removeInvitation(invitation.id)

        viewModel.loading.emit(false)

        viewModel.acceptedInvitation.emit(true)
    }
}
