/*
 * Models a store's surprise bag as one BasicItem subtype, decoded from JSON under the "MAGIC_BAG"
 * discriminator and passed between Android components as a Parcelable. information and store have
 * no defaults, so a payload missing either fails to decode, while every other field falls back to
 * its default. Beyond the overridden members it adds only reservationBlockedUntil.
 */
package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import com.app.tgtg.model.remote.item.ItemInformation
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.StoreLocation
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A surprise bag of a store. */
@Serializable
@SerialName("MAGIC_BAG")
data class Item(
    override val information: ItemInformation,
    override var store: StoreInformation,
    @SerialName("pickup_interval") override val pickupInterval: PickupInterval = PickupInterval(),
    @SerialName("pickup_location") override val pickupLocation: StoreLocation = StoreLocation(),
    override var favorite: Boolean = false,
    override val distance: Double = 0.0,
    @SerialName("item_state") override val itemState: ItemState? = null,
    @SerialName("item_tags") override val itemTags: List<ItemTagInfo>? = null,
    @SerialName("items_available") override val itemsAvailable: Int = 0,
    @SerialName("purchase_end") override val purchaseEndTime: String? = null,
    @SerialName("user_purchase_limit") override val userPurchaseLimit: Int? = null,
    @SerialName("reservation_blocked_until") val reservationBlockedUntil: String? = null,
) : BasicItem() {
    /**
     * Fixed per subclass rather than read from JSON, so the type always matches the concrete
     * class.
     */
    override val itemType: ItemType
        get() = ItemType.MAGIC_BAG

    /**
     * Hands writeModel the generated kotlinx serializer together with this item instead of writing
     * fields one by one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        // Android looks up a static CREATOR field on Parcelable classes; @JvmField exposes it as
        // one instead of a companion getter.
        @JvmField
        val CREATOR = parcelCreator<Item>()
    }
}
