package app.account.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiService
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.common.ui.AppConstants2
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateMultiPaymentRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequestV8
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The checkout of one item, shared by a screen's checkout sheet and its payment sheet: the item's
 * payment methods, the order that reserves the bags, its payment and, when the payment does not go
 * through, the abort that gives the bags back.
 */
class AuthRepository(private val api: ApiService, private val eventTrackingManager: EventTrackingManager) : ViewModel() {
    var item: BasicItem? = null
        private set
    private var order: Order? = null

    val paymentMethods = MutableStateFlow<List<PaymentMethods>>(emptyList())

    /** The method the app chose for the checkout (a charity's own), else null: the sheet shows it checked. */
    val selectedMethod = MutableStateFlow<PaymentMethods?>(null)

    /** Null until the methods are loaded. */
    val paymentMethodsState = MutableStateFlow<PaymentMethodsState?>(null)

    /** The answers to the aborts, as they come. */
    val abortState = MutableSharedFlow<AbortState>(extraBufferCapacity = 1)

    var quantity = 1

    fun item(): BasicItem? = item

    fun trackEvent(event: AnalyticsEvent, attributes: Map<AnalyticsAttribute, Any?>?) = eventTrackingManager.trackEvent(event, attributes)

    /** Goes on with the method chosen on [screen]: the bags are reserved and the payment handed on. */
    fun continueCheckout(screen: AppConstants2) = screen.pay()

    /**
     * Run after [continueCheckout] by the pay action of OrderActionCallback kind 0, which nothing
     * creates; the payment sheet that continueCheckout opens carries the checkout to its end.
     */
    fun completeCheckout() = Unit

    fun orderId(): String? = order?.orderId?.value

    /** Loads the ways to pay for [item]; an empty answer means it can't be paid for. */
    suspend fun loadPaymentMethods(item: BasicItem) {
        this.item = item
        val answer = runCatching { api.getPaymentMethodsForItem(item.information.itemId.value, PaymentMethodsRequest()) }.getOrNull()
        val methods = answer?.takeIf { it.isSuccessful }?.body()?.paymentMethods.orEmpty()
        paymentMethods.value = methods
        paymentMethodsState.value = if (methods.isEmpty()) PaymentMethodsState.NO_PAYMENT_METHODS_AVAILABLE else PaymentMethodsState.SUCCESS
    }

    /** Reserves [quantity] bags of the item; true once the order exists. */
    suspend fun createOrder(): Boolean {
        val itemId = item?.information?.itemId?.value ?: return false
        val answer = runCatching { api.createOrder(itemId, CreateOrderRequestV8(quantity)) }.getOrNull()
        val body = answer?.takeIf { it.isSuccessful }?.body()
        order = body?.order?.takeIf { body.state == CreateOrderResponse.CreateOrderState.SUCCESS }
        return order != null
    }

    /** Pays the reserved order with [method]; true when the provider took the payment. */
    suspend fun pay(method: PaymentMethods?): Boolean {
        val orderId = orderId() ?: return false
        val answer = runCatching {
            api.payOrder(orderId, CreateMultiPaymentRequest(method?.paymentProvider, method?.adyenPayload))
        }.getOrNull()
        return answer?.takeIf { it.isSuccessful }?.body()?.state == "AUTHORIZED"
    }

    /** Aborts the unpaid order, which gives its bags back. */
    suspend fun abortOrder() {
        val orderId = orderId() ?: return
        val answer = runCatching { api.abortOrder(orderId, CancelOrderRequest()) }.getOrNull()
        answer?.takeIf { it.isSuccessful }?.body()?.state?.let { abortState.emit(it) }
    }
}
