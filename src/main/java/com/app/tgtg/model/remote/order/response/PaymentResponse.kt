package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to paying an order: the payment and its state (AUTHORIZED once paid, FAILED when refused). */
@Serializable
data class PaymentResponse(
    @SerialName("payment_id") val paymentId: String? = null,
    val state: String? = null,
)
