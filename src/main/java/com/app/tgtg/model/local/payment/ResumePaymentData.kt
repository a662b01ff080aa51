package com.app.tgtg.model.local.payment

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payment left open when the app was closed: the item, whether it was a donation, the chosen
 * payment method and where the provider returns to.
 */
@Serializable
data class ResumePaymentData(
    @SerialName("item_id") val itemId: String,
    @SerialName("is_donation") val isDonation: Boolean = false,
    @SerialName("selected_payment_methods") val selectedPaymentMethods: PaymentMethods? = null,
    @SerialName("return_url") val returnUrl: String? = null,
)
