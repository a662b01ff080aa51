package app.order.flow

/**
 * Handles the case where the order ID is missing.
 */
internal class MissingOrderIdAction(
    private val viewModel: OrderViewModel
) {

    suspend fun run() {
        // Only reports the error. Loading is not changed here.
        viewModel.errors.emit(Exception("OrderId is null"))
    }
}
