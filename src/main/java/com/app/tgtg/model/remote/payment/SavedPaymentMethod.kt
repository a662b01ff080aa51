package com.app.tgtg.model.remote.payment

import com.app.tgtg.model.remote.order.response.PaymentProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A card the user saved. */
@Serializable
data class SavedPaymentMethod(
    val id: String? = null,
    @SerialName("payment_provider") val paymentProvider: PaymentProvider? = null,
    @SerialName("card_identifier") val cardIdentifier: String? = null,
    @SerialName("card_status") val cardStatus: CardStatus? = null,
)
