package app.data

import api.ApiService as BackendApi
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.response.CancelOrderResponse
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response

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

    /** The invitation that a shared link names, with the order it hands on. */
    suspend fun getInvitationFromDeeplink(invitationExternalId: String): Result<InvitationFromDeeplinkResponse> =
        call { api.getInvitationFromDeeplink(invitationExternalId) }

    /** Accepts the invitation that a shared link names: the user now collects its order. */
    suspend fun acceptInvitation(invitationExternalId: String): Result<Invitation> =
        call { api.acceptInvitation(invitationExternalId) }

    /** The invitation made for one of the user's orders. */
    suspend fun getOrderInvitation(orderId: String): Result<Invitation> = call { api.getOrderInvitation(orderId) }

    /** The invitation made for the order [orderId], as the order repository names the call. */
    suspend fun fetchOrderItems(orderId: String): Result<Invitation> = getOrderInvitation(orderId)

    /** The order that an invitation hands on, as its collector sees it. */
    suspend fun getInvitationOrder(invitationId: String): Result<Order> =
        call { api.getInvitationOrder(invitationId) }.map { it.order }

    /** Cancels the order; the answer tells whether it was cancelled now. */
    suspend fun cancelOrder(orderId: OrderId): Result<CancelOrderResponse> =
        call { api.cancelOrder(orderId.value, CancelOrderRequest()) }

    /** The invitation to pass the order on, made now or enabled again (shared from the order screen). */
    suspend fun fetchOrderHistory(orderId: String): Result<Invitation> = call { api.createOrEnableInvitation(orderId) }

    /** Disables the order's invitation [invitationId]: it can no longer be accepted. */
    suspend fun fetchOrderStatus(invitationId: String): Result<Invitation> = call { api.disableInvitation(invitationId) }

    /** Gives the order that the accepted invitation [invitationId] passed on back to its buyer. */
    suspend fun fetchOrderCancel(invitationId: String): Result<Invitation> = call { api.regretInvitation(invitationId) }

    /** The body of a successful answer, otherwise the HTTP error or the I/O failure. */
    private inline fun <T> call(request: () -> Response<T>): Result<T> = try {
        val response = request()
        val body = response.body()
        if (response.isSuccessful && body != null) Result.success(body) else Result.failure(HttpException(response))
    } catch (e: IOException) {
        Result.failure(e)
    }
}
