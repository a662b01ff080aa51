package app.country

import com.adyen.checkout.components.core.action.Action
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload

/**
 * The screen an item is bought from: it opens the checkout sheets and passes the payment
 * provider's actions on to the open payment sheet. A screen that offers no redirect, simple,
 * aborted or no-provider checkout keeps the default, which shows nothing.
 */
interface ItemCheckoutListener {
    /** A provider action (Satispay and others) for the open payment sheet. */
    fun handleSatispayAction(provider: PaymentProvider, action: Action?, payload: SatispayPayload?) =
        onPaymentAction(provider, action, payload)

    fun onPaymentAction(provider: PaymentProvider, action: Action?, payload: SatispayPayload?)

    /** Opens the checkout of [item] with [selectedProvider] preselected. */
    fun openProviderCheckout(item: BasicItem, selectedProvider: String?, isDonation: Boolean)

    fun dismissPaymentFragment()

    fun openRedirectCheckout(item: BasicItem, giftingMessage: String?) {}

    fun openSimpleCheckout(item: BasicItem, giftingMessage: String?) {}

    fun showAbortedCheckout(item: BasicItem, notificationMeta: String?) {}

    fun showNoProviderPayment(item: BasicItem, notificationMeta: String?) {}
}
