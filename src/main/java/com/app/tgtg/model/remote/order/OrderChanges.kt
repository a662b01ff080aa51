package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** An order with the changes made to it. */
@Serializable
data class OrderChanges(
    val order: Order,
    val changes: List<Changes>? = emptyList(),
)
