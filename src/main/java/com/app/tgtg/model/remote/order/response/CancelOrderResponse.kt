package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.order.CancelOrderState
import kotlinx.serialization.Serializable

/** Answer to cancelling an order. */
@Serializable
data class CancelOrderResponse(
    val state: CancelOrderState? = null,
)
