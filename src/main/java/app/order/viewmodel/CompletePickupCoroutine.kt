/*
 * Asks the repository to complete pickup, ignoring any return value.
 */
package app.order.viewmodel

import com.app.tgtg.model.remote.order.Order

internal suspend fun OrderViewModel.CompletePickupCoroutine(order: Order) {
    orderRepository.completePickup(order.orderId)
}
