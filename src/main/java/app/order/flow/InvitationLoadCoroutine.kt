/*
 * Handles a pending order cancellation, or fetches the invitation for the shown order and
 * publishes the result or failure to the view model's state.
 */
package app.order.flow

import app.error.ErrorInfo

internal class InvitationLoadCoroutine(
    private val viewModel: OrderViewModel,
) {
    suspend operator fun invoke() {
        // A pending id takes priority: it goes to cancelHandler, loading is cleared, no invitation
        // is fetched, and the id is left set.
        viewModel.pendingOrderId?.let { pendingOrderId ->
            viewModel.cancelHandler.handle(pendingOrderId)
            viewModel.loading.value = false

            return
        }

        // With no shown order there is no id, so this returns and leaves loading unchanged.
        val pendingId = viewModel.pendingId() ?: return
        viewModel.loading.value = true
        viewModel.orderRepository.fetchOrderHistory(pendingId).fold(
            onSuccess = { invitation ->
                viewModel.invitation.value = invitation
                OrderViewModel.checkInvitation(viewModel, invitation.externalId)
            },
            onFailure = { e ->
                if (e is ErrorInfo && e.code == "ENTITY_NOT_FOUND_IN_REGION") {
                    viewModel.notFound.value = true
                } else {
                    viewModel.errors.emit(e)
                }
                viewModel.loading.value = false
            },
        )
    }
}
