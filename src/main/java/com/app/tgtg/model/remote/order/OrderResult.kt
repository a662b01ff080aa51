package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** One order. */
@Serializable
data class OrderResult(
    val order: Order,
)
