/*
 * Loads an order into orderLiveData on success; failure is posted with postValue, unlike the
 * sibling coroutines' direct assignment.
 */
package app.order.viewmodel

import C7.LoadingState
import com.app.tgtg.model.remote.order.Order

internal suspend fun OrderViewModel.FetchOrderCoroutine(orderId: String) {
    val result = orderRepository.fetchOrder(orderId)
    if (result.isSuccess) {
        orderLiveData.value = result.getOrThrow()
    }
    result.exceptionOrNull()?.let { error ->
        eventLiveData.postValue(LoadingState(error))
    }
}
