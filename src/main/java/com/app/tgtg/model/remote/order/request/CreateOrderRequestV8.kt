package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reserves [itemCount] bags of an item. */
@Serializable
data class CreateOrderRequestV8(@SerialName("item_count") val itemCount: Int = 1)
