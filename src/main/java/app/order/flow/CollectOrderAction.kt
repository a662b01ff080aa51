/*
 * Collects an order by fetching it, publishing it and its state to the view model's flows, caching
 * it and recording pickup analytics. A failed fetch instead clears loading and emits the error.
 * When the profile has a loyalty card and business mode is off, it adds the pending order's
 * quantity to the stamps once per view model. It then starts a coroutine in the view model's scope
 * that reacts to each popup type other than NULL.
 */
package app.order.flow

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import settings.AppSettings2
import kotlinx.coroutines.launch

/**
 * Handles collection of an order.
 * Fetches the order, updates state, tracks analytics, and optionally updates the loyalty card.
 */
internal class CollectOrderAction(
    private val viewModel: OrderViewModel,
    private val orderId: String,
    private val forceRefresh: Boolean,
    private val method: String
) {

    suspend fun run() {

        viewModel.loading.emit(true)

        // Fetch Order
        val result = viewModel.apiClient.fetchOrder(orderId, forceRefresh, null)
        if (result.isFailure) {
            val error = result.exceptionOrNull() ?: return
            viewModel.loading.emit(false)
            viewModel.errors.emit(error)
            return
        }
        val order = result.getOrNull() ?: return

        // Update Flow
        viewModel.orderFlow.emit(order)
        viewModel.redeemedState
            .emit(order.state)

        // Loading ends before caching and analytics run.
        viewModel.loading.emit(false)

        // Cache
        viewModel.orderCache.put(order)

        // Analytics
        viewModel.trackEvent(
            AnalyticsEvent.OTHER_PURCHASE_COLLECTED,
            mapOf(
                Pair(
                    AnalyticsAttribute.ITEM_TYPE,
                    order.orderType
                ),
                Pair(
                    AnalyticsAttribute.COLLECTION_TYPE,
                    viewModel.collectionType()
                ),
                Pair(
                    AnalyticsAttribute.PICKUP_WINDOW_START_SECOND,
                    order.pickupInterval?.pickupWindowStartSecond
                ),
                Pair(
                    AnalyticsAttribute.ORDER_ID,
                    order.orderId
                ),
                Pair(
                    AnalyticsAttribute.STATE,
                    order.state
                ),
                Pair(AnalyticsAttribute.METHOD, method)
            )
        )
        // Sent with no attributes, after the detailed collected event.
        viewModel.trackEvent(AnalyticsEvent.CORE_PICKUP_COMPLETED, null)

        // Loyalty Card Logic
        if (viewModel.userRepository.profile().mobileUserLoyaltyCard != null) {
            // Read from settings, defaulting to false when the key is absent.
            val isBusinessMode = AppSettings2.settings.getBoolean(
                "isBusinessMode",
                false
            )
            // The card is only touched when the stored count is 8 or fewer.
            if (!isBusinessMode && viewModel.userRepository.loyaltyStamps() <= 8) {

                var stamps = viewModel.userRepository.loyaltyStamps()
                // Adds 0 when there is no pending order; for example 7 stamps plus a quantity of 4
                // gives 11, which the cap below lowers to 9.
                stamps += viewModel.pendingOrder.value?.quantity ?: 0
                // Stamps are capped at 9
                if (stamps > 9) {
                    stamps = 9
                }
                // The stampsUpdated flag on the view model allows this write at most once, even if
                // the action runs again.
                if (!viewModel.stampsUpdated) {
                    viewModel.userRepository.profile().mobileUserLoyaltyCard?.loyaltyStamps =
                        stamps
                    viewModel.stampsUpdated = true
                }
                // The launched collection is not awaited, so run returns while it goes on. It
                // emits and tracks once for each non-NULL popup type it receives.
                viewModel.viewModelScope.launch {
                    viewModel.popupType().collect { popupType ->
                        if (popupType != PopupType.NULL) {
                            viewModel.editedLoyaltyCardDetails.emit(true)

                            // Fire analytics for loyalty card popup
                            viewModel.trackEvent(
                                My2LoyaltyCardPopUpAnalytics.getEvent(
                                    popupType,
                                    false,
                                    viewModel.manualOrderId.value
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
