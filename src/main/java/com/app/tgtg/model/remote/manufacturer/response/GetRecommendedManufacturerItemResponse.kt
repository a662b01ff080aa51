package com.app.tgtg.model.remote.manufacturer.response

import com.app.tgtg.model.remote.item.response.ItemMnuV2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A manufacturer item recommended after a purchase. */
@Serializable
data class GetRecommendedManufacturerItemResponse(
    @SerialName("recommended_item") val recommendedItem: ItemMnuV2? = null,
)
