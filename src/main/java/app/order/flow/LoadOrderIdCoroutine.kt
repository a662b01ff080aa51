package app.order.flow

import androidx.navigation.toRoute
import app.order.screens.OrderRoute
import com.app.tgtg.model.remote.OrderId

internal class LoadOrderIdCoroutine(
    private val viewModel: OrderViewModel,
) {
    suspend operator fun invoke() {
        // The order id comes from the navigation route in saved state; this call suspends while
        // loadOrder polls.
        val orderId = viewModel.savedStateHandle.toRoute<OrderRoute>().orderId
        viewModel.loadOrder(orderId?.let(::OrderId))
    }
}
