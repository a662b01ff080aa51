package com.app.tgtg.model.remote.item.response

import android.os.Parcelable
import app.discoveritems.DiscoverItem
import com.app.tgtg.model.remote.item.BasicItemInformation
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.StoreLocation
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An item offered to the user. The JSON "type" field names the kind (MAGIC_BAG, FLASH_SALES,
 * CHARITY, MANUFACTURER), and each kind is one subclass; itemType tells the kind back.
 */
@Serializable
sealed class BasicItem : Parcelable, DiscoverItem {
    abstract val information: BasicItemInformation
    abstract var store: StoreInformation
    abstract val pickupInterval: PickupInterval
    abstract val pickupLocation: StoreLocation
    abstract var favorite: Boolean
    abstract val distance: Double
    abstract val itemState: ItemState?
    abstract val itemTags: List<ItemTagInfo>?
    abstract val itemsAvailable: Int
    abstract val purchaseEndTime: String?
    abstract val userPurchaseLimit: Int?
    abstract val itemType: ItemType

    /** Called with the new value whenever changeFavorite changes the favourite flag. */
    @Transient
    @set:JvmName("onFavoriteChangedListener")
    var onFavoriteChangedListener: ((Boolean) -> Unit)? = null

    fun setOnFavoriteChangedListener(listener: (Boolean) -> Unit) {
        onFavoriteChangedListener = listener
    }

    /** True while the item has something left to sell. */
    val isAvailable: Boolean
        get() = itemsAvailable > 0

    /** The logo shown for the item. */
    val logoPicture: Picture
        get() = information.logoPicture

    /** Sets the favourite flag and tells onFavoriteChangedListener. */
    fun changeFavorite(favorite: Boolean) {
        this.favorite = favorite
        onFavoriteChangedListener?.invoke(favorite)
    }

    /** When sales of the item end, as an ISO-8601 UTC string. */
    fun getPurchaseEnd(): String? = purchaseEndTime

    /**
     * True when both items show the same on an item card: item information, store, pickup
     * window, distance, stock, sales end and favourite flag.
     */
    override fun displayedParametersAreEqual(other: DiscoverItem): Boolean =
        other is BasicItem &&
            information == other.information &&
            store.storeNameAndBranch == other.store.storeNameAndBranch &&
            store.logoPicture == other.store.logoPicture &&
            pickupInterval == other.pickupInterval &&
            distance == other.distance &&
            itemsAvailable == other.itemsAvailable &&
            purchaseEndTime == other.purchaseEndTime &&
            favorite == other.favorite

    /** The item kind as analytics events name it. */
    fun itemTypeForTrackingValue(): String = itemType.name

    override fun describeContents(): Int = 0
}
