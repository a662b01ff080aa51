package com.app.tgtg.activities.itemview

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.ui.AppConstants2
import app.common.ui.LifecycleCallback
import app.support2.AppHelpers
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.payment.PaymentMethods
import payment.PaymentFragment

/*
 * The checkout sheets as the item screen opens them. Each is the app's checkout sheet
 * ([AppConstants2]) given the item and the payment return URL, plus what the way in adds; the
 * callback is told when the sheet closes.
 */

/** The checkout of [item], entered from [enterFrom] ([AppHelpers.createDialogWithFillerType]). */
fun AppHelpers.Companion.newCheckoutSheet(
    item: BasicItem,
    enterFrom: String?,
    returnUrl: String,
    fillerType: String?,
    callback: LifecycleCallback,
): AppConstants2 = createDialogWithFillerType(item, enterFrom, returnUrl, fillerType, onCloseCheckout = callback)

/** The checkout of [item] with the payment provider [selectedProvider] chosen beforehand. */
fun AppHelpers.Companion.newProviderCheckoutSheet(
    item: BasicItem,
    selectedProvider: String?,
    returnUrl: String,
    isDonation: Boolean,
    callback: LifecycleCallback,
): AppConstants2 = checkoutSheet(item, returnUrl, callback) {
    putString("selected_provider", selectedProvider)
    putBoolean("isDonation", isDonation)
}

/** The checkout of [item] bought as a gift for [recipientEmail]. */
fun AppHelpers.Companion.newRedirectCheckoutSheet(
    item: BasicItem,
    recipientEmail: String?,
    returnUrl: String,
    callback: LifecycleCallback,
): AppConstants2 = checkoutSheet(item, returnUrl, callback) {
    putString("recipient_email", recipientEmail)
}

/** The checkout of [item] with a gift message. */
fun AppHelpers.Companion.newSimpleCheckoutSheet(
    item: BasicItem,
    giftingMessage: String?,
    callback: LifecycleCallback,
): AppConstants2 = checkoutSheet(item, null, callback) {
    putString("gifting_message", giftingMessage)
}

/**
 * The payment sheet of a payment that was left for a provider's redirect and is picked up again
 * ("resumePaymentFlow"); the callback is told when the sheet is gone.
 */
fun AppHelpers.Companion.newPaymentFragment(
    selectedPaymentMethods: PaymentMethods?,
    returnUrl: String?,
    isDonation: Boolean,
    itemId: String,
    callback: LifecycleCallback,
): PaymentFragment {
    val fragment = PaymentFragment()
    fragment.arguments = Bundle().apply {
        putParcelable("selectedPaymentMethod", selectedPaymentMethods)
        putBoolean("resumePaymentFlow", true)
        putBoolean("isDonation", isDonation)
        putString("returnUrl", returnUrl)
        putString("itemId", itemId)
    }
    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            callback.onComplete()
        }
    })
    return fragment
}

private fun checkoutSheet(item: BasicItem, returnUrl: String?, callback: LifecycleCallback, extras: Bundle.() -> Unit): AppConstants2 {
    val sheet = AppConstants2()
    sheet.onCloseCheckout = callback
    sheet.isCancelable = false
    sheet.arguments = Bundle().apply {
        putParcelable("item", item)
        putString("return_url", returnUrl)
        extras()
    }
    return sheet
}
