package app.ordersummary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.data.ApiClient
import com.app.tgtg.R
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import settings.AppSettings2

/**
 * The view model of the manufacturer order screen: the order named by the screen's "ORDERID"
 * extra ([orderStateFlow]), whether it is being loaded ([orderCollectedByRegister]), whether the
 * order-changed dialog shows ([dialogState]), and the one-shot events that close the screen
 * ([closeScreen], with the result code) or show an error ([showError], a string resource).
 */
class ManufacturerOrderViewModel(
    val savedStateHandle: SavedStateHandle,
    private val apiClient: ApiClient,
    val dispatcher: CoroutineDispatcher,
    private val eventTrackingManager: EventTrackingManager,
) : ViewModel() {
    val closeScreen = MutableSharedFlow<Int>()
    val showError = MutableSharedFlow<Int>()
    val orderStateFlow = MutableStateFlow<Order?>(null)
    val orderCollectedByRegister = MutableStateFlow(false)
    val dialogState = MutableStateFlow(false)

    /** The screen's analytics. */
    val analytics: EventTrackingManager get() = eventTrackingManager

    fun getOrderId(): OrderId? = savedStateHandle.get<OrderId>("ORDERID")

    /** Loads the order; a changed pickup opens the order-changed dialog, a failure shows an error. */
    fun loadOrder(orderId: OrderId) {
        viewModelScope.launch {
            orderCollectedByRegister.value = true
            apiClient.getOrder(orderId)
                .onSuccess { order ->
                    orderStateFlow.value = order
                    if (order.hasCollectionTimeChanged || order.pickupWindowChanged) dialogState.value = true
                }
                .onFailure { showError.emit(R.string.error_fetching_order) }
            orderCollectedByRegister.value = false
        }
    }

    /** Remembers on the device that the user answered the satisfaction survey. */
    fun trackNpsAskScreenCompleted() {
        AppSettings2.appsettings.edit().putBoolean("npsAskCompleted", true).apply()
    }

    /** Keeps the user's survey answer for the order on the device, so it is not asked again. */
    fun recordNpsRating(orderId: OrderId, direction: Int?, experience: String?) {
        AppSettings2.appsettings.edit()
            .putInt("nps_${orderId.value}_rating", direction ?: -1)
            .putString("nps_${orderId.value}_experience", experience)
            .apply()
    }

    fun trackEvent(event: AnalyticsEvent, attributes: Map<AnalyticsAttribute, Any?>) {
        eventTrackingManager.trackEvent(event, attributes)
    }
}
