package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.order.Order
import kotlinx.serialization.Serializable

/** Answer to reserving an item. */
@Serializable
data class CreateOrderResponse(
    val state: CreateOrderState = CreateOrderState.UNKNOWN,
    val order: Order? = null,
) {
    /** Outcome of a reservation. */
    enum class CreateOrderState {
        SUCCESS, UNKNOWN
    }
}
