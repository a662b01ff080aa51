package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks for items recommended after buying from a manufacturer. */
@Serializable
data class GetRecommendedManufacturerItemRequest(
    @SerialName("manufacturer_id") val manufacturerId: String? = null,
)
