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

/** A flash-sales item, sold for a short time. */
@Serializable
@SerialName("FLASH_SALES")
data class FlashSalesItem(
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
) : BasicItem() {
    override val itemType: ItemType
        get() = ItemType.FLASH_SALES

    /**
     * True when both items show the same on a flash-sales card: item information, store, pickup
     * window, distance, stock, sales end and favourite flag.
     */
    fun displayedParametersAreEqual(other: FlashSalesItem): Boolean =
        information == other.information &&
            store.storeNameAndBranch == other.store.storeNameAndBranch &&
            store.logoPicture == other.store.logoPicture &&
            pickupInterval == other.pickupInterval &&
            distance == other.distance &&
            itemsAvailable == other.itemsAvailable &&
            purchaseEndTime == other.purchaseEndTime &&
            favorite == other.favorite

    /** Milliseconds from now until the pickup window closes; 0 when it has closed or is unknown. */
    val timeLeftToCollect: Long
        get() = pickupEndMillis()?.let { maxOf(0L, it - System.currentTimeMillis()) } ?: 0L

    /** Length of the pickup window in milliseconds; 0 when it is unknown. */
    val timeToCollect: Long
        get() {
            val start = pickupInterval.start ?: return 0L
            val end = pickupEndMillis() ?: return 0L
            return maxOf(0L, end - start)
        }

    private fun pickupEndMillis(): Long? = pickupInterval.intervalEnd?.let {
        try {
            java.time.Instant.parse(it).toEpochMilli()
        } catch (e: java.time.format.DateTimeParseException) {
            null
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = parcelCreator<FlashSalesItem>()
    }
}
