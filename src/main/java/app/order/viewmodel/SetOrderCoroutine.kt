package app.order.viewmodel

import C7.LoadingState
import com.app.tgtg.model.remote.order.Order

internal suspend fun OrderViewModel.SetOrderCoroutine(order: Order) {
    val result = orderRepository.setOrder(order.orderId)
    if (result.isSuccess) {
        // Success replaces the held order; a failure keeps it and emits an error event instead.
        orderLiveData.value = result.getOrThrow()
    }
    result.exceptionOrNull()?.let { error ->
        eventLiveData.value = LoadingState(error)
    }
}
