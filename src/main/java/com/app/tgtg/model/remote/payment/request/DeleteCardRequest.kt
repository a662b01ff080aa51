package com.app.tgtg.model.remote.payment.request

import com.app.tgtg.model.remote.order.response.PaymentProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Deletes a saved card of a payment provider. */
@Serializable
data class DeleteCardRequest(
    @SerialName("payment_provider") val paymentProvider: PaymentProvider? = null,
    val identifier: String? = null,
)
