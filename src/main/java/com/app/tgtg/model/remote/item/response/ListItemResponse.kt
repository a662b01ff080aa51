package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of items; itemsExpandedRadius holds the items found farther away when the page is short. */
@Serializable
data class ListItemResponse(
    @get:JvmName("itemsList") @SerialName("items") val items: List<BasicItem> = emptyList(),
    @get:JvmName("itemsExpandedRadiusList") @SerialName("items_expanded_radius") val itemsExpandedRadius: List<BasicItem> = emptyList(),
) {
    fun getItems(): List<BasicItem> = items

    fun getItemsExpandedRadius(): List<BasicItem> = itemsExpandedRadius
}
