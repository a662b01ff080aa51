/*
 * Decodes a store from server JSON with a default for every field. Because of these defaults,
 * logoPicture and storeLocation are never null even when the JSON leaves them out, and distance
 * falls back to 0.0. storeNameAndBranch builds the display name, and the class is parcelled
 * through its serializer.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.StoreId
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A store with its location and, where the endpoint sends them, its items. */
@Serializable
data class StoreInformation(
    @SerialName("store_id") val storeId: StoreId? = null,
    @SerialName("store_name") val storeName: String? = null,
    val branch: String? = null,
    val description: String? = null,
    val website: String? = null,
    @SerialName("logo_picture") val logoPicture: Picture = Picture(),
    @SerialName("store_location") val storeLocation: StoreLocation = StoreLocation(),
    val distance: Double = 0.0,
    @SerialName("we_care") val weCare: Boolean? = null,
    val items: List<BasicItem>? = null,
) : Parcelable {
    /** "Store - Branch", the store name alone without a branch, null without a store name. */
    val storeNameAndBranch: String?
        get() = when {
            // Checked first, so a branch without a store name still yields null.
            storeName == null -> null
            // A blank branch counts as missing: storeName "Bakery" with branch " " gives "Bakery",
            // and with branch "Centre" it gives "Bakery - Centre".
            branch.isNullOrBlank() -> storeName
            else -> "$storeName - $branch"
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = parcelCreator<StoreInformation>()
    }
}
