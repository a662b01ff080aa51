package app.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OrderViewModel(
    private val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val charityRepository: CharityRepository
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

    fun fetchOrder(orderId: OrderId) {
        viewModelScope.launch { FetchOrderCoroutine(orderId.value) }
    }

    fun trackEvent(event: AnalyticsEvent, attributes: Map<AnalyticsAttribute, Any?>) {
        eventTrackingManager.trackEvent(event, attributes)
    }

    /** The user's name, which the store sees at pickup, as the charity order shows it. */
    val userName = MutableStateFlow(userRepository.currentUser().name)

    /** Keeps [firstName] as the user's name, shows it and sends it to the backend. */
    fun patchConsumerWithFirstName(firstName: String) {
        userRepository.setUser(userRepository.currentUser().copy(name = firstName))
        userName.value = firstName
        viewModelScope.launch { userRepository.updateUser() }
    }

    /** Collects the shown order (the user swiped to redeem it); see [submitOrder]. */
    fun redeemOrder(orderId: OrderId) {
        if (orderLiveData.value?.orderId == orderId) submitOrder()
    }

    /** The name the store sees at pickup is still to be given: collecting asks for it first. */
    fun canEdit(): Boolean = userRepository.currentUser().name.isBlank()

    /** The shown order is no longer waiting to be collected, so the screen's content is set again. */
    fun shouldRefresh(): Boolean = orderLiveData.value?.state != OrderState.ACTIVE

    /** Fetches the order of this screen's arguments again; without an order id nothing is fetched. */
    fun reload() {
        getOrderIdArg()?.let { fetchOrder(it) }
    }

    /** Reads [order] again from the backend and shows the answer; a failure keeps the shown order. */
    suspend fun refreshOrder(order: Order) {
        orderRepository.fetchOrder(order.orderId.value).onSuccess { orderLiveData.value = it }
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
            CoroutineScope(Dispatchers.Main).launch { CompletePickupCoroutine(order) }
        }
    }
}
