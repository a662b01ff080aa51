package app.data

import api.ApiService as BackendApi
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.Order
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/** The user's orders from the backend, for the order screens. */
class ApiClient(private val api: BackendApi) {

    /**
     * One order as it is now, for example to follow its state while the order screen is open: the
     * order on a successful answer, otherwise the HTTP error or the I/O failure.
     */
    suspend fun getOrder(orderId: OrderId): Result<Order> = try {
        val response = api.getOrder(orderId.value)
        val body = response.body()
        if (response.isSuccessful && body != null) Result.success(body.order) else Result.failure(HttpException(response))
    } catch (e: IOException) {
        Result.failure(e)
    }

    /**
     * The user's active (not yet collected) orders, as the backend lists them; an empty list when
     * the backend can't be reached.
     */
    fun observePendingOrders(): Flow<List<Order>> = flow {
        val orders = try {
            api.getActiveOrders().body()?.orders.orEmpty()
        } catch (e: IOException) {
            emptyList()
        }
        emit(orders)
    }
}
