package com.app.tgtg.model.remote.support.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A support request of a consumer about an order. */
@Serializable
class ConsumerSupportRequest(
    /** The user's message. */
    @SerialName("message") val message: String? = null,
    /** The order the request is about, if any. */
    @SerialName("order_id") val orderId: String? = null,
)
