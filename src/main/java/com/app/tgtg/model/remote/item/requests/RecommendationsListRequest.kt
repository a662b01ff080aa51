package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks for items to recommend in place of an item. */
@Serializable
data class RecommendationsListRequest(
    @SerialName("recommendation_type") val recommendationType: String,
    @SerialName("user_location") val userLocation: LatLngInfo? = null,
    val radius: Double,
    @SerialName("item_id") val itemId: ItemId? = null,
    @SerialName("sorting_type") val sortingType: String,
    @SerialName("item_stock_option") val itemStockOption: String,
    @SerialName("store_location") val storeLocation: LatLngInfo? = null,
    @SerialName("favorites_only") val favoritesOnly: Boolean? = null,
    @SerialName("page_size") val pageSize: Int,
    val page: Int? = null,
)
