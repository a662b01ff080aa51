package app.ordersummary

import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs when the user confirmed the order-changed dialog: the order is fetched again so the screen
 * shows its new pickup details.
 */
class UpdateHandler(
    private val viewModel: ManufacturerOrderViewModel,
    private val order: Order,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadOrder(order.orderId)
    }
}

/** The screen state the order-changed dialog reads: the order shown. */
class ManufacturerOrderState(val order: StateFlow<Order?>)

val ManufacturerOrderViewModel.state: ManufacturerOrderState
    get() = ManufacturerOrderState(orderStateFlow)
