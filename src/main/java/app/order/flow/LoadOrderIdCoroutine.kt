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
        // A screen opened for an invitation has no order id to poll: the activity reads the
        // invitation's order (or the invitation) itself.
        if (orderId == null && (viewModel.isInvitationOrder || viewModel.savedStateHandle.contains("invitationFromDeeplink"))) return
        viewModel.loadOrder(orderId?.let(::OrderId))
    }
}
