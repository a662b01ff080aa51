/*
 * Cancels an order through the repository and reacts to the returned CancelOrderState. Every
 * non-null state refetches the order: success also sends two analytics events, while the two known
 * refusals and any other state publish a LoadingState on eventLiveData. A null state does nothing.
 * The plain overload wraps the call as a block to launch and ignores its completion argument.
 */
package app.order.viewmodel

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.error.ErrorInfo
import C7.LoadingState
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.Order

internal suspend fun OrderViewModel.CancelOrderCoroutine(order: Order) {

    orderRepository.cancelOrder(order.orderId)?.let { cancelledState ->
        when (cancelledState) {
            CancelOrderState.SUCCESS -> {
                fetchOrder(order.orderId)
                val purchaseCancelledParams = hashMapOf(
                    AnalyticsAttribute.ITEM_ID to order.itemId,
                    AnalyticsAttribute.STORE_ID to order.storeId,
                    AnalyticsAttribute.ITEM_TYPE to order.orderTypeMappedToItemTypeForTracking()
                )
                eventTrackingManager.trackEvent(
                    AnalyticsEvent.OTHER_PURCHASE_CANCELLED,
                    purchaseCancelledParams
                )

                // The store name comes from orderLiveData, not from the passed order, so it
                // reflects whatever order that LiveData holds when the map is built, or null if it
                // holds none.
                val corePurchaseCancelledParams = hashMapOf(
                    AnalyticsAttribute.STORE_NAME to orderLiveData.value?.storeNameAndBranch,
                    AnalyticsAttribute.ITEM_ID to order.itemId
                )
                eventTrackingManager.trackEvent(
                    AnalyticsEvent.CORE_PURCHASE_CANCELLED,
                    corePurchaseCancelledParams
                )
            }
            CancelOrderState.ALREADY_CANCELLED, CancelOrderState.CANCEL_DEADLINE_EXCEEDED -> {
                fetchOrder(order.orderId)
                // Both refusals share this path, and only the error code differs:
                // ALREADY_CANCELLED gives CANCEL_FAILED_ALREADY_CANCELLED, the deadline case the
                // other code.
                val loadingStateError = ErrorInfo(
                    if (cancelledState == CancelOrderState.ALREADY_CANCELLED) {
                        "CANCEL_FAILED_ALREADY_CANCELLED"
                    } else {
                        "CANCEL_FAILED_DEADLINE_EXCEEDED"
                    },
                    null,
                    null,
                    null
                )
                eventLiveData.value = LoadingState(loadingStateError)
            }
            else -> {
                // Cancel endpoint failed for other reasons
                eventLiveData.value = LoadingState(Throwable(""))
                // Here the error event is set before the refetch, the reverse of the branch above.
                fetchOrder(order.orderId)
            }
        }
    }
}

/** The form the charity order's callbacks launch: a block for viewModelScope.launch. */
internal fun CancelOrderCoroutine(viewModel: OrderViewModel, order: Order, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.CancelOrderCoroutine(order) }
