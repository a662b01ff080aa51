/*
 * Redeems an order through the API's invitation-redeem call. Only when the returned order is in
 * the REDEEMED state does it publish the order, persist the state, cache the order and record
 * pickup analytics. A failed call emits its error. A successful call whose order is null or in
 * another state emits an ORDER_NOT_REDEEMABLE error. It never raises the loading flag itself; it
 * only clears it.
 */
package app.order.flow

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import com.app.tgtg.model.remote.order.OrderState
import app.error.ErrorInfo

/**
 * Redeems a purchase order.
 */
internal class RedeemOrderAction(
    private val viewModel: OrderViewModel,
    private val orderId: String,
    private val method: String
) {

    suspend fun run() {
        val result = viewModel.apiClient.redeemInvitation(orderId, false)
        if (result.isFailure) {
            val error = result.exceptionOrNull() ?: return
            viewModel.loading.emit(false)
            viewModel.errors.emit(error)
            return
        }
        val order = result.getOrNull()

        // A null order also falls through to the not-redeemable error.
        if (order?.state == OrderState.REDEEMED) {
            val redeemedOrder = order.copy(state = OrderState.REDEEMED)
            viewModel.orderFlow.emit(redeemedOrder)
            viewModel.redeemedState.emit(OrderState.REDEEMED)

            // Kept per order id in the order state repository, alongside the in-memory cache.
            viewModel.orderStateRepository.saveOrderState(OrderState.REDEEMED, redeemedOrder.orderId)

            viewModel.orderCache.put(redeemedOrder)

            // Analytics
            viewModel.trackEvent(
                AnalyticsEvent.OTHER_PURCHASE_COLLECTED,
                mapOf(
                    Pair(
                        AnalyticsAttribute.ITEM_TYPE,
                        redeemedOrder.orderType
                    ),
                    Pair(
                        AnalyticsAttribute.COLLECTION_TYPE,
                        viewModel.collectionType()
                    ),
                    Pair(
                        AnalyticsAttribute.PICKUP_WINDOW_START_SECOND,
                        redeemedOrder.pickupInterval?.pickupWindowStartSecond
                    ),
                    Pair(
                        AnalyticsAttribute.ORDER_ID,
                        redeemedOrder.orderId
                    ),
                    Pair(
                        AnalyticsAttribute.STATE,
                        redeemedOrder.state
                    ),
                    Pair(AnalyticsAttribute.METHOD, method)
                )
            )
            // Three events go out in order: the detailed collected event, this delegation
            // collector event, then pickup completed.
            viewModel.trackEvent(AnalyticsEvent.BRAZE_CORE_DELEGATION_COLLECTOR_PURCHASE_REDEEMED, null)
            viewModel.trackEvent(AnalyticsEvent.CORE_PICKUP_COMPLETED, null)

            viewModel.loading.emit(false)
            // Returning here stops the not-redeemable error below from firing after a success.
            return
        }

        viewModel.errors.emit(ErrorInfo("ORDER_NOT_REDEEMABLE", null, null, null))
        viewModel.loading.emit(false)
    }
}
