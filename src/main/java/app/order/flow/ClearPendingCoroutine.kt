/*
 * Clears the view model's pending order id and turns its listener flag off.
 */
package app.order.flow

internal class ClearPendingCoroutine(
    private val viewModel: InvitationViewModel,
) {
    suspend operator fun invoke() {
        viewModel.pendingOrderId = null
        viewModel.listener.value = false
    }
}
