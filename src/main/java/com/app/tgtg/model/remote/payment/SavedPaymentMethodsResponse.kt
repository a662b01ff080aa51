package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's saved payment methods. */
@Serializable
class SavedPaymentMethodsResponse(
    @SerialName("saved_payment_methods") val savedPaymentMethods: List<SavedPaymentMethod> = emptyList(),
)
