package app.data

import app.api.ApiService
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.Order

/** The user's orders from the backend, for the order screens. */
class ApiClient(private val api: ApiService) {

    /** One order as it is now, for example to follow its state while the order screen is open. */
    suspend fun getOrder(orderId: OrderId): Result<Order> =
        ApiService.result { api.api.getOrder(orderId.value) }.map { it.order }
}
