package com.app.tgtg.model.remote.order.request

import com.app.tgtg.model.remote.order.response.PaymentProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Pays an order with the chosen method: its provider and the provider's payload. */
@Serializable
data class CreateMultiPaymentRequest(
    @SerialName("payment_provider") val paymentProvider: PaymentProvider? = null,
    @SerialName("payload") val payload: String? = null,
)
