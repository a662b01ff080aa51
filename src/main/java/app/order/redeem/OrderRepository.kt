package app.order.redeem

import android.content.Context
import api.BackendApi as TgtgApi
import app.common.CalendarUtils
import app.db.order.InvitationRepository
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.user.requests.RedeemOrderRequest
import app.error.ErrorInfo
import logging.Logger
import app.util.showRedeemError
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.invitation.requests.FulfillmentRequest
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderRepository(
    private val context: Context,
    private val orderDao: InvitationRepository,
    private val apiService: TgtgApi
) {
    /** The user's orders kept on the device, in short, each with its store. */
    val orders: List<BriefOrder>?
        get() = orderDao.keptOrders().map { BriefOrder.orderToBriefOrder(null, it) }

    /** The kept orders, which the order screen updates as it collects or redeems them. */
    val invitations: InvitationRepository get() = orderDao

    suspend fun fetchOrderDetails(dealId: String) = apiService.acceptInvitation(dealId)

    suspend fun fetchOrderHistory(orderId: String): Result<Invitation> = apiService.createOrEnableInvitation(orderId)

    suspend fun fetchOrderStatus(orderId: String): Result<Invitation> = apiService.disableInvitation(orderId)

    suspend fun fetchOrderItems(orderId: String) = apiService.getOrderInvitation(orderId)

    // Falls back to the locally stored order when the request fails.
    suspend fun getOrder2(
        orderId: String
    ): Result<Order> {
        val orderResult = apiService.getInvitationOrder(orderId)
        val exceptionOrNull = orderResult.exceptionOrNull()
        return if (exceptionOrNull == null) {
            orderResult.map { it.order }
        } else {
            orderDao.findOrderById(orderId)?.let { Result.success(it) } ?: Result.failure(exceptionOrNull)
        }
    }

    /** The order as the backend has it now. */
    suspend fun fetchOrder(orderId: String): Result<Order> = apiService.getOrder(orderId).map { it.order }

    /**
     * Redeems the order when the user collects it and answers with the order as it stands
     * afterwards; a failed redemption answers with its error and nothing is fetched.
     */
    suspend fun collectOrder(orderId: OrderId, isEligibleForReward: Boolean, uuid: String?): Result<Order> =
        apiService.redeemOrder(orderId.value, RedeemOrderRequest()).fold(
            onSuccess = { fetchOrder(orderId.value) },
            onFailure = { Result.failure(it) },
        )

    /** Collects the order, as [collectOrder] does, by its id's text. */
    suspend fun fetchOrder(orderId: String, isEligibleForReward: Boolean, uuid: String?): Result<Order> =
        collectOrder(OrderId(orderId), isEligibleForReward, uuid)

    /** Cancels the order: the state the backend answers, or null when the call fails. */
    suspend fun cancelOrder(orderId: OrderId): CancelOrderState? =
        apiService.cancelOrder(orderId.value, CancelOrderRequest()).getOrNull()?.state

    /** The order as the backend has it now, or null when it can't be read. */
    suspend fun refreshOrder(orderId: OrderId): Order? = fetchOrder(orderId.value).getOrNull()

    /** Reads the order again, for the charity order screen to show. */
    suspend fun setOrder(orderId: OrderId): Result<Order> = fetchOrder(orderId.value)

    /** The orders kept on the device. */
    fun loadCurrentOrder(): List<Order> = orderDao.keptOrders()

    /** Where the charity order's pickup document can be fetched. */
    suspend fun fetchCharityPickupDocument(orderId: String) = apiService.getCharityPickupDocument(orderId)

    /** Reads the final state of an order whose pickup is over, once its screen is left. */
    suspend fun completePickup(orderId: OrderId): Result<Order> = fetchOrder(orderId.value)

    suspend fun fetchOrderPickup(pickupId: String) = apiService.getInvitationFromDeeplink(pickupId)

    suspend fun fetchOrderReview(orderId: String): Result<Invitation> = apiService.markInvitationNotCollected(orderId)

    suspend fun redeemInvitation(
        invitationId: String,
        forceOffline: Boolean
    ): Result<Order> {
        val result = apiService.fulfillInvitation(
            invitationId,
            FulfillmentRequest(forceOffline)
        )

        val e = result.exceptionOrNull()
        return if (e == null) {
            when (result.getOrThrow().state) {
                InvitationState.FULFILLED -> updateOrderState(
                    invitationId = result.getOrThrow().id,
                    state = OrderState.REDEEMED,
                    offlineRedemption = false
                )
                else -> Result.failure(ErrorInfo("ORDER_NOT_REDEEMABLE", null, null, null))
            }
        } else {
            showRedeemError(context)
            Logger.d(e)

            // The request failed, so the order is marked as redeemed offline.
            updateOrderState(
                invitationId,
                OrderState.REDEEMED,
                true
            )
        }
    }

    /**
     * Sends the user's [rating] of the order, through the invitation when the user collected it
     * by one, in the background: the rating screen closes without waiting for the answer.
     */
    fun rateOrder(orderId: OrderId, rating: OrderRatingItem, wouldBuyAgain: Boolean?, invitationId: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            if (invitationId != null) apiService.rateInvitationOrder(invitationId, rating) else apiService.rateOrder(orderId.value, rating)
        }
    }

    /** Deletes the order's pickup event [eventId] from the device calendar (0: the order has none). */
    fun deleteEventCalendar(eventId: Int) = CalendarUtils.deleteCalendarEvent(context, eventId)

    /** Keeps [calendarEventId] as the kept order's calendar event (0: none); an order not kept is left alone. */
    suspend fun submitOrder(orderId: OrderId, calendarEventId: Int) {
        orderDao.findOrderById(orderId.value)?.let { orderDao.put(it.copy(calendarEventId = calendarEventId)) }
    }

    suspend fun fetchOrderCancel(orderId: String): Result<Invitation> = apiService.regretInvitation(orderId)

    suspend fun updateOrderState(
        invitationId: String,
        state: OrderState,
        offlineRedemption: Boolean
    ): Result<Order> {
        val invitation = orderDao.updateOrderInDb(invitationId, state, offlineRedemption)
        return if (invitation != null) {
            Result.success(invitation)
        } else {
            Result.failure(Throwable("Can't find order"))
        }
    }
}
