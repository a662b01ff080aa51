/*
 * Loads the current order, then, if orderLiveData holds an order, launches a separate refresh that
 * replaces the value only on a non-null result.
 */
package app.order.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun OrderViewModel.LoadCurrentOrderCoroutine() {
    orderRepository.loadCurrentOrder()
    orderLiveData.value?.let { order ->
        // refresh the order currently held, if any
        viewModelScope.launch {
            orderRepository.refreshOrder(order.orderId)?.let { refreshedOrder ->
                orderLiveData.value = refreshedOrder
            }
        }
    }
}
