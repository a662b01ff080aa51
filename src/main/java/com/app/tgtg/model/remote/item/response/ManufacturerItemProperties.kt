package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.ManufacturerItemInformation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Manufacturer-specific properties of a feed item. */
@Serializable
data class ManufacturerItemProperties(
    val brand: ManufacturerItemInformation.Brand? = null,
    @SerialName("is_discounted") val isDiscounted: Boolean? = null,
    @SerialName("free_delivery") val freeDelivery: Boolean? = null,
)
