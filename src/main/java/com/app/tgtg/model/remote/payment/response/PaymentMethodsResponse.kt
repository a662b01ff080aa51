package com.app.tgtg.model.remote.payment.response

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The payment methods for an item. */
@Serializable
data class PaymentMethodsResponse(@SerialName("payment_methods") val paymentMethods: List<PaymentMethods> = emptyList())
