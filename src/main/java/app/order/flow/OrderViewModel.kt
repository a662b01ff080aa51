package app.order.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.data.ApiClient
import app.order.redeem.OrderRepository
import app.order.redeem.UserRepository
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@HiltViewModel
class OrderViewModel @Inject constructor(
    internal val orderRepository: ApiClient,
    val savedStateHandle: SavedStateHandle,
    private val eventTrackingManager: EventTrackingManager,
    /** The order repository: invitation orders' redemption, the collect call and the kept orders. */
    val apiClient: OrderRepository,
    val userRepository: UserRepository,
    /** The app's preferences store, which keeps the invitation reminder flag ([INVITATION_KEY]). */
    val dataHolder: DataStore<Preferences>,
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
    /** The shown order, as the screen's callbacks read it (orderHolder.state). */
    @JvmField
    val orderHolder = StateHolder(mutableDetails)
    val orderStore = orderHolder
    /** The invitation opened from a shared link, with the order it hands on; null until loaded. */
    @JvmField
    val invitationHolder = StateHolder(MutableStateFlow<InvitationFromDeeplinkResponse?>(null))
    /**
     * The screen was opened for an invitation (the "invitationId" extra): the user collects an
     * order that was passed on to them.
     */
    @JvmField
    val isInvitationOrder: Boolean = savedStateHandle.contains("invitationId")
    /** True while the order or an invitation call is being read. */
    val loading = mutableLoading
    val loadingFlow = mutableLoading
    /** The invitation made for the shown order to pass it on, as the last invitation call answered it. */
    val invitation = MutableStateFlow<Invitation?>(null)
    val invitationState = invitation
    val invitationFlow = invitation
    /** The link of an invitation made to pass the shown order on, for the screen to share. */
    val shareLinks = MutableSharedFlow<String>()
    /** An invitation call failed; the screen may show it. */
    val errors = MutableSharedFlow<Throwable>()
    val errorFlow = errors
    /** The invitation's order is not in the user's region. */
    val notFound = MutableStateFlow(false)
    /** The user may not change the invitation. */
    val unauthorized = MutableStateFlow(false)
    /** An order id left to cancel: while set, the next invitation load cancels it and makes no invitation. */
    var pendingOrderId: String? = null
    /** Cancels the order of the id handed over and shows it as it stands afterwards. */
    val cancelHandler = CancelHandler { orderId ->
        viewModelScope.launch { orderRepository.cancelOrder(OrderId(orderId)).onSuccess { reload(OrderId(orderId)) } }
    }

    /** The shown order, as the collect and redeem actions publish it once collected. */
    val orderFlow = mutableDetails
    /** The order being collected, whose quantity adds stamps to the loyalty card. */
    val pendingOrder = mutableDetails
    /** The state of the collected or redeemed order. */
    val redeemedState = mutableOrderState
    /** The orders kept on the device; a collected or redeemed order is kept as it stands. */
    val orderCache get() = apiClient.invitations
    val orderStateRepository get() = apiClient.invitations
    /** The kept orders under the name the invitation actions use (as the home screen's view model names them). */
    val invitationRepository get() = apiClient.invitations
    /** Emits true once the user gave back the order an invitation passed on to them. */
    val acceptedInvitation = MutableSharedFlow<Boolean>()
    /** The loyalty card's stamps were raised for this collection already. */
    var stampsUpdated = false
    /** A loyalty card popup was shown after the collection. */
    val editedLoyaltyCardDetails = MutableSharedFlow<Boolean>()
    /** The order id a loyalty popup's analytics name: the order of this screen's route. */
    val manualOrderId = MutableStateFlow(savedStateHandle.get<String>("orderId"))
    /** The invitation sheet's listener and enabled flags, cleared by its coroutines. */
    val listener = MutableStateFlow(false)
    val enabled = MutableStateFlow(false)

    /** How the shown order is collected: by its buyer, or by the user an invitation passed it to. */
    fun collectionType(): String = if (mutableDetails.value?.invitationId != null) "DELEGATED" else "OWNER"

    /** The loyalty popup that the card calls for after a collection: a full card (9 stamps) earns the voucher. */
    fun popupType() = flowOf(if (userRepository.loyaltyStamps() >= 9) PopupType.VOUCHER_EARNED else PopupType.NULL)

    /** The order an invitation is made for: the shown order. */
    fun pendingId(): String? = mutableDetails.value?.orderId?.value

    init {
        // Polling starts on creation and runs in viewModelScope, so it stops when the ViewModel is
        // cleared.
        viewModelScope.launch(
            block = { LoadOrderIdCoroutine(this@OrderViewModel).invoke() },
        )
    }

    /** Sends an analytics event of the order screen. */
    fun trackEvent(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>? = null) {
        eventTrackingManager.trackEvent(event, properties)
    }

    /** Sends the analytics event whose sent name is [eventName]; a name no event has is not sent. */
    fun track(eventName: String) {
        AnalyticsEvent.entries.firstOrNull { it.eventName == eventName }?.let { trackEvent(it, null) }
    }

    /** Reads the shown order again, once; a failure keeps the shown order. */
    fun refreshOrder() {
        val orderId = mutableDetails.value?.orderId ?: return
        viewModelScope.launch { orderRepository.getOrder(orderId).onSuccess { mutableDetails.value = it } }
    }

    /**
     * Collects the shown order at the store (the user swiped) and shows it as it stands afterwards:
     * an order passed on by an invitation is redeemed through its invitation.
     */
    fun redeemOrder() {
        val order = mutableDetails.value ?: return
        viewModelScope.launch {
            val invitationId = order.invitationId
            if (invitationId != null) RedeemOrderAction(this@OrderViewModel, invitationId, "SWIPE").run()
            else CollectOrderAction(this@OrderViewModel, order.orderId.value, false, "SWIPE").run()
        }
    }

    /** Cancels the shown order and shows it as it stands afterwards. */
    fun cancelOrder() {
        val order = mutableDetails.value ?: return
        viewModelScope.launch { orderRepository.cancelOrder(order.orderId).onSuccess { reload(order.orderId) } }
    }

    private suspend fun reload(orderId: OrderId) {
        orderRepository.getOrder(orderId).onSuccess {
            mutableDetails.value = it
            mutableOrderState.value = it.state
        }
    }

    /** Reads [order] again after its pickup interval was confirmed. */
    suspend fun confirmOrder(order: Order) {
        orderRepository.getOrder(order.orderId).onSuccess { mutableDetails.value = it }
    }

    /** Reads the order that [invitationId] hands on, as its collector sees it, and shows it. */
    suspend fun loadInvitationOrder(invitationId: String) {
        orderRepository.getInvitationOrder(invitationId).onSuccess {
            mutableDetails.value = it
            orderCache.put(it)
        }
    }

    /** Accepts [invitation] (opened from a link): the accepted order is then loaded and shown. */
    suspend fun confirmInvitation(invitation: Invitation) {
        val externalId = invitation.externalId ?: savedStateHandle.get<String>("invitationFromDeeplink") ?: return
        mutableLoading.value = true
        orderRepository.acceptInvitation(externalId).fold(
            onSuccess = { accepted -> loadInvitationOrder(accepted.id) },
            onFailure = { events.emit(true) },
        )
        mutableLoading.value = false
    }

    /**
     * Loads the invitation of the shared link ([invitationExternalId], or the "invitationFromDeeplink"
     * extra when null) into invitationHolder; a failure is reported like a failed order load.
     */
    suspend fun loadInvitation(invitationExternalId: String?) {
        val externalId = invitationExternalId ?: savedStateHandle.get<String>("invitationFromDeeplink") ?: return
        orderRepository.getInvitationFromDeeplink(externalId).fold(
            onSuccess = { invitationHolder.state.value = it },
            onFailure = { events.emit(true) },
        )
    }

    /**
     * The invitations made for the order [orderId] (the shown order when null): empty when it has
     * none or the backend can't be reached.
     */
    suspend fun loadInvitations(orderId: String?): List<Invitation> {
        val id = orderId ?: mutableDetails.value?.orderId?.value ?: return emptyList()
        return listOfNotNull(orderRepository.getOrderInvitation(id).getOrNull())
    }

    // Polls the order every 5 seconds until it is redeemed or cancelled.
    @JvmName("loadOrder")
    suspend fun loadOrder(orderId: OrderId?) {
        // A null id emits the failure event without making a request.
        if (orderId == null) {
            mutableLoading.value = false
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

    fun interface CancelHandler {
        fun handle(orderId: String)
    }

    /** A state flow that callers read as holder.state. */
    class StateHolder<T>(@JvmField val state: MutableStateFlow<T>) {
        val flow get() = state
    }

    companion object {
        /** Whether the user asked to be reminded of the order's invitation (the "Remind me" button). */
        @JvmField
        val INVITATION_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("invitation_reminder")

        /**
         * The invitation [externalId] names was made or enabled for the shown order: its link goes to
         * the screen to share, and the call is over.
         */
        @JvmStatic
        suspend fun checkInvitation(viewModel: OrderViewModel, externalId: String?) {
            externalId?.let { viewModel.shareLinks.emit("https://share.app.example/invitation/$it") }
            viewModel.loading.value = false
        }
    }
}
