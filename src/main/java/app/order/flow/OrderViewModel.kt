package app.order.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.data.ApiClient
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderViewModel @Inject constructor(
    private val orderRepository: ApiClient,
    val savedStateHandle: SavedStateHandle,
    private val eventTrackingManager: EventTrackingManager,
) : ViewModel() {
    private val mutableOrderState = MutableStateFlow(OrderState.UNKNOWN)
    val orderState = mutableOrderState
    /**
     * With no replay or buffer, an emit with no collector is dropped, and with collectors it waits
     * until each has taken it.
     */
    private val events = MutableSharedFlow<Boolean>()
    val eventsFlow = events.asSharedFlow()
    /** The order as last fetched, shown by the order screen; null until the first answer. */
    private val mutableDetails = MutableStateFlow<Order?>(null)
    val detailsState = mutableDetails
    /** True until the first answer about the order has come. */
    private val mutableLoading = MutableStateFlow(true)
    val loadingState = mutableLoading

    init {
        // Polling starts on creation and runs in viewModelScope, so it stops when the ViewModel is
        // cleared.
        viewModelScope.launch(
            block = { LoadOrderIdCoroutine(this@OrderViewModel).invoke() },
        )
    }

    /** Sends an analytics event of the order screen. */
    fun trackEvent(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>?) {
        eventTrackingManager.trackEvent(event, properties)
    }

    // Polls the order every 5 seconds until it is redeemed or cancelled.
    suspend fun loadOrder(orderId: OrderId?) {
        // A null id emits the failure event without making a request.
        if (orderId == null) {
            events.emit(true)
            return
        }

        orderRepository.getOrder(orderId).fold(
            onSuccess = { order ->
                mutableDetails.value = order
                mutableLoading.value = false
                when (order.state) {
                    OrderState.REDEEMED,
                    OrderState.CANCELLED,
                    -> {
                        // Both terminal states log the same event; the pickup start may be null.
                        eventTrackingManager.trackEvent(
                            AnalyticsEvent.OTHER_PURCHASE_COLLECTED,
                            mapOf(
                                AnalyticsAttribute.ITEM_TYPE to order.orderType,
                                AnalyticsAttribute.PICKUP_WINDOW_START_SECOND to order.pickupInterval?.pickupWindowStartSecond,
                                AnalyticsAttribute.ORDER_ID to order.orderId,
                            ),
                        )
                        // Only terminal states are published, so orderState stays UNKNOWN during
                        // polling.
                        mutableOrderState.value = order.state
                    }
                    else -> {
                        // Any other state waits five seconds and requests the same id again; a
                        // failure ends the loop.
                        delay(5000L)
                        loadOrder(orderId)
                    }
                }
            },
            onFailure = {
                mutableLoading.value = false
                events.emit(true)
            },
        )
    }
}
