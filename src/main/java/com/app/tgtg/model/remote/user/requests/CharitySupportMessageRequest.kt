package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A support message of a charity user about an order. */
@Serializable
data class CharitySupportMessageRequest(
    val name: String,
    val message: String,
    @SerialName("order_id") val orderId: String? = null,
)
