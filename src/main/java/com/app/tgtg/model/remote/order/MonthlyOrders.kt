package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** A month of the user's order history. */
@Serializable
data class MonthlyOrders(
    val month: Int,
    val year: Int,
)
