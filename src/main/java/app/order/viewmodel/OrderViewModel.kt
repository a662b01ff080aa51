package app.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackingManager
import app.charity.CharityRepository
import app.order.redeem.OrderRepository
import settings.AppSettings2 as AppSettings
import C7.LoadingState
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderType
import kotlinx.coroutines.launch

class OrderViewModel(
    private val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    private val charityRepository: CharityRepository
) : ViewModel() {

    val orderState: MutableLiveData<Order> by lazy { MutableLiveData<Order>() }
    /**
     * This is the same instance as orderState, so a value set through either name reaches
     * observers of both. Reading it here also forces the lazy orderState to be created when the
     * view model is built.
     */
    val orderLiveData: MutableLiveData<Order> = orderState
    val eventLiveData: MutableLiveData<LoadingState<Throwable>> by lazy { MutableLiveData<LoadingState<Throwable>>() }

    var orderId: String? = null
    var timestamp: Long? = null

    /** Where the charity order's documents are kept. */
    val fileManager: CharityRepository get() = charityRepository

    /** The document download under way (its download manager id), or null. */
    val downloadId: Long? get() = timestamp

    /** The name the order's downloaded documents are kept under: the order's id. */
    fun downloadDirectory(): String? = orderLiveData.value?.orderId?.value ?: orderId

    fun fetchOrder(orderId: String) {
        viewModelScope.launch { FetchOrderCoroutine(orderId) }
    }

    /**
     * Returns false while no order has been loaded.
     */
    fun isCharityOrder(): Boolean =
        orderLiveData.value?.orderType == OrderType.CHARITY

    fun submitOrder() {
        val order = orderLiveData.value ?: return
        // An order whose id is empty is never submitted. Observers of eventLiveData get a
        // LoadingState carrying a Throwable instead.
        if (order.orderId.value.isEmpty()) {
            // Send error event
            eventLiveData.value = LoadingState(Throwable(""))
        } else {
            // OrderId is not empty then submit.
            viewModelScope.launch { CollectOrderCoroutine(order) }
        }
    }

    /**
     * Business mode counts as off when the setting was never stored.
     */
    fun shouldShowLoyaltyBanner() =
        userRepository.getUser().mobileUserLoyaltyCard != null &&
                !AppSettings.settings.getBoolean("isBusinessMode", false)


    fun getOrderIdArg(): OrderId? {
        // Returns null when the navigation arguments carry no "ORDERID" entry.
        return savedStateHandle.get<OrderId>("ORDERID")
    }

    override fun onCleared() {
        val order = orderLiveData.value
        // Pickup completion is launched only for a loaded order that is neither ACTIVE nor
        // UNREDEEMED. A null order launches nothing.
        if (order != null && order.state != OrderState.ACTIVE && order.state != OrderState.UNREDEEMED) {
            viewModelScope.launch { CompletePickupCoroutine(order) }
        }
    }
}
