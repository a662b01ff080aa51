/*
 * Sets the order through the repository, storing the returned order in orderLiveData on success or
 * publishing a LoadingState on failure; the plain overload wraps this as a launchable block and
 * ignores its completion argument.
 */
package app.order.viewmodel

import C7.LoadingState
import com.app.tgtg.model.remote.order.Order

internal suspend fun OrderViewModel.SetOrderCoroutine(order: Order) {
    val result = orderRepository.setOrder(order.orderId)
    if (result.isSuccess) {
        orderLiveData.value = result.getOrThrow()
    }
    result.exceptionOrNull()?.let { error ->
        eventLiveData.value = LoadingState(error)
    }
}

/** The form the charity order's callbacks launch: a block for viewModelScope.launch. */
internal fun SetOrderCoroutine(viewModel: OrderViewModel, order: Order, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.SetOrderCoroutine(order) }
