/*
 * Marks an order collected, passing its reward eligibility and the view model's own orderId as
 * uuid.
 */
package app.order.viewmodel

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import C7.LoadingState
import com.app.tgtg.model.remote.order.Order

internal suspend fun OrderViewModel.CollectOrderCoroutine(order: Order) {
    val result = orderRepository.collectOrder(
        orderId = order.orderId,
        isEligibleForReward = order.isEligibleForReward,
        uuid = orderId
    )

    // On success the returned order replaces orderLiveData, then two events are tracked; the
    // pickup window start may be null.
    if (result.isSuccess) {
        result.getOrThrow().let { collectedOrder ->
            orderLiveData.value = collectedOrder
            eventTrackingManager.trackEvent(
                AnalyticsEvent.OTHER_PURCHASE_COLLECTED,
                mapOf(
                    AnalyticsAttribute.ITEM_TYPE to order.orderType,
                    AnalyticsAttribute.PICKUP_WINDOW_START_SECOND to order.pickupInterval?.pickupWindowStartSecond
                )
            )
            eventTrackingManager.trackEvent(AnalyticsEvent.CORE_PICKUP_COMPLETED)
        }
    }
    // A Result is either success or failure, so only one of the two blocks runs.
    result.exceptionOrNull()?.let { error ->
        eventLiveData.value = LoadingState(error)
    }
}
