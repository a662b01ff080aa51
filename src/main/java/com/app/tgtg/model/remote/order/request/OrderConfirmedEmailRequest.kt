package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

/** Sends the order confirmation to an email address. */
@Serializable
data class OrderConfirmedEmailRequest(
    val email: String,
)
