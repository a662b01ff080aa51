/*
 * A favourite item as the home-screen widget receives it from the server. Only the item id is
 * required; the pictures and the pickup interval default to empty objects. One method builds the
 * store's display name from its name and its branch.
 */
package com.app.tgtg.model.remote.widgets.response

import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A favourite item as the home-screen widget shows it. */
@Serializable
data class FavouriteWidgetItem(
    @SerialName("item_id") val itemId: String,
    @SerialName("item_name") val itemName: String? = null,
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("store_branch") val storeBranch: String? = null,
    @SerialName("cover_picture") val coverPicture: Picture = Picture(),
    @SerialName("logo_picture") val logoPicture: Picture = Picture(),
    @SerialName("pickup_interval") val pickupInterval: PickupInterval = PickupInterval(),
) {
    /** "Store - Branch", the store name alone without a branch. */
    fun getStoreNameAndBranch(): String? = when {
        // Without a store name there is nothing to show, even when a branch is set.
        storeName == null -> null
        storeBranch.isNullOrBlank() -> storeName
        else -> "$storeName - $storeBranch"
    }
}
