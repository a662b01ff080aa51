/*
 * Holds one order with its store, pickup, payment and rating data, decoded from the order
 * endpoints with kotlinx serialization and passed between screens as a Parcelable. orderId,
 * storeId, timeOfPurchase and totalPrice have no defaults, so a payload missing any of them fails
 * to decode. When absent, state falls back to UNKNOWN, orderType to MAGICBAG and packagingOption
 * to UNKNOWN. The computed members derive type checks, a display store name and a tracking name
 * from these fields without changing them, and parceling goes through the same generated
 * serializer.
 */
package com.app.tgtg.model.remote.order

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.StoreId
import com.app.tgtg.model.remote.UserId
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreLocation
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One order of the user, as the order endpoints return it and as the local database keeps it
 * (table "orders", key orderId).
 */
@Serializable
data class Order(
    @get:JvmName("getOrderId_reIZeYA")
    @SerialName("order_id") val orderId: OrderId,
    val state: OrderState = OrderState.UNKNOWN,
    @SerialName("cancel_until") val cancelUntil: String? = null,
    @SerialName("confirmation_email") val confirmationEmail: String? = null,
    @SerialName("food_handling_instructions") val foodHandlingInstruction: String? = null,
    @SerialName("buffet_handling_instructions") val buffetHandlingInstruction: String? = null,
    @SerialName("can_user_supply_packaging") val canUserSupplyPackaging: Boolean = false,
    @SerialName("packaging_option") val packagingOption: PackagingOptions = PackagingOptions.UNKNOWN,
    @SerialName("is_rated") val isRated: Boolean = false,
    @SerialName("can_be_rated") val canBeRated: Boolean = false,
    @SerialName("item_collection_info") val itemCollectionInfo: String? = null,
    @SerialName("item_id") val itemId: ItemId? = null,
    @SerialName("item_name") val itemName: String? = null,
    @SerialName("store_time_zone") val storeTimeZone: String? = null,
    val quantity: Int = 0,
    @SerialName("overall_rating") val overallRating: Int? = null,
    @SerialName("store_branch") val storeBranch: String? = null,
    @SerialName("store_id") val storeId: StoreId,
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("time_of_purchase") val timeOfPurchase: String,
    @SerialName("is_buffet") val isBuffet: Boolean = false,
    @SerialName("can_show_best_before_explainer") val canShowBestBeforeExplainer: Boolean = false,
    @SerialName("order_type") val orderType: OrderType = OrderType.MAGICBAG,
    @SerialName("pickup_window_changed") val pickupWindowChanged: Boolean = false,
    @SerialName("payment_method_display_name") val paymentMethodDisplayName: String? = null,
    @SerialName("cancelled_or_refunded_at_utc") val cancelledOrRefundedAtUtc: String? = null,
    @SerialName("redeemed_at_utc") val redeemedAtUtc: String? = null,
    @SerialName("support_request_created_at_utc") val supportReqCreatedAtUtc: String? = null,
    @SerialName("expected_bank_days") val expectedBankDays: Int = 0,
    @SerialName("payment_state") val paymentState: PaymentState? = null,
    @SerialName("cancelling_entity") val cancellingEntity: CancellingEntity? = null,
    @SerialName("is_support_available") val isSupportAvailable: Boolean = false,
    @SerialName("is_excluded_from_expense_rating") val isExcludedFromExpenseRating: Boolean = false,
    @SerialName("needs_sync") val needsSync: Boolean? = null,
    @SerialName("has_collection_time_changed") val hasCollectionTimeChanged: Boolean = false,
    @SerialName("has_collection_state_changed") val hasCollectionStateChanged: Boolean = false,
    /** Id of the calendar event made for the pickup; 0 while there is none. */
    @SerialName("calendar_event_id") val calendarEventId: Int = 0,
    @SerialName("has_dynamic_price") val hasDynamicPrice: Boolean? = null,
    @SerialName("invitation_id") val invitationId: String? = null,
    @SerialName("redeeming_user_id") val redeemingUserId: UserId? = null,
    @SerialName("is_donation") val isDonation: Boolean = false,
    @SerialName("is_eligible_for_reward") val isEligibleForReward: Boolean = false,
    @SerialName("has_multiple_payments") val hasMultiplePayments: Boolean = false,
    @SerialName("item_cover_image") val itemCoverImage: Picture? = null,
    @SerialName("item_logo") val itemLogo: Picture? = null,
    @SerialName("pickup_interval") val pickupInterval: PickupInterval? = null,
    @SerialName("pickup_location") val pickupLocation: StoreLocation? = null,
    val price: Price? = null,
    @SerialName("total_price") val totalPrice: Price,
    @SerialName("redeem_interval") val redeemInterval: PickupInterval? = null,
    @SerialName("store_logo") val storeLogo: Picture? = null,
    @SerialName("additional_order_information") val additionalOrderInformation: AdditionalOrderInformation? = null,
    @SerialName("total_price_paid_with_external_provider") val totalPricePaidWithExternalProvider: Price? = null,
    @SerialName("total_price_paid_with_voucher") val totalPricePaidWithVoucher: Price? = null,
) : Parcelable {
    // True only for CHARITY; the other three order types give false.
    val isCharity: Boolean
        get() = orderType == OrderType.CHARITY

    /** Flash-sales orders. */
    val isSeltaRia: Boolean
        get() = orderType == OrderType.FLASH_SALES

    /** "Store - Branch", the store name alone without a branch, null without a store name. */
    val storeNameAndBranch: String?
        get() = when {
            // A missing store name gives null even when a branch is set: storeName null with
            // storeBranch "North" yields null.
            storeName == null -> null
            // A blank branch counts as null, so storeBranch "  " returns storeName "Bakery" alone,
            // while branch "North" falls to the else case and gives "Bakery - North".
            storeBranch.isNullOrBlank() -> storeName
            else -> "$storeName - $storeBranch"
        }

    /** The order's state under the name the order screens use. */
    val orderState: OrderState
        get() = state

    /** The order type named as the item type that analytics use for the same kind of item. */
    fun orderTypeMappedToItemTypeForTracking(): String = when (orderType) {
        // The when covers all four OrderType constants with no else, so adding a constant stops
        // compilation until it is mapped here. Only MAGICBAG is spelled differently: it maps to
        // MAGIC_BAG, and .name then yields the string "MAGIC_BAG".
        OrderType.MAGICBAG -> ItemType.MAGIC_BAG
        // FLASH_SALES keeps its name, the same constant that isSeltaRia checks.
        OrderType.FLASH_SALES -> ItemType.FLASH_SALES
        OrderType.CHARITY -> ItemType.CHARITY
        // MANUFACTURER orders report as the MANUFACTURER item type, the type that ManufacturerItem
        // returns.
        OrderType.MANUFACTURER -> ItemType.MANUFACTURER
    }.name

    // 0 tells Android the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    // Parcels the whole order by passing writeModel the generated serializer, so no field is
    // written by hand here.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        // Android reads the static CREATOR field to rebuild an Order from a parcel; @JvmField
        // makes it a real static field rather than a companion getter.
        @JvmField
        val CREATOR = parcelCreator<Order>()
    }
}
