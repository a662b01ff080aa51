/*
 * Each payload class carries the values parsed from one kind of link, reports a path that
 * analyticsParams uses as the link type, writes its fields to a parcel for the splash screen's
 * saved state, and exposes a CREATOR that hands a fixed kind to DeepLinkParcelCreator.
 * createAction passes the payload itself and a handler kind to DeepLinkHandler, while the three
 * data objects carry no values and use DeepLinkNavigator. Handler kinds and creator kinds are
 * separate numbers: for each DeepLinkHandler payload here the creator kind is 9 higher, e.g.
 * VoucherDeepLink uses 5 and 14.
 */
package app.deeplink2

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import app.deeplink.DeepLinkHandler

// The links that DeepLinkParser makes, one class for each screen a link opens. Each action is the
// DeepLinkHandler (or DeepLinkNavigator) kind that opens the screen. Fields are written to the
// parcel in the order they are declared, and DeepLinkParcelCreator reads them back in that order.

data class VoucherDeepLink(
    val voucherCode: String
) : DeepLink() {

    /**
     * Non-null, so analyticsParams reports "voucher" rather than the class name.
     */
    override val path: String
        get() = "voucher"

    /**
     * The handler receives this payload, so the code travels with the action.
     */
    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 5)

    /** The voucher code, as the voucher screen calls it. */
    val code: String
        get() = voucherCode

    /**
     * A single string; creator kind 14 reads it back as non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voucherCode)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherDeepLink> = DeepLinkParcelCreator(14)
    }
}

/**
 * Built from badges/{id} or ?badgeId=; the id may be null when both are missing.
 */
data class BadgePayload(
    val badgeId: String?
) : DeepLink() {

    override val path: String
        get() = "badges"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 6)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null badge id is written as a null string and read back as null.
        parcel.writeString(badgeId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgePayload> = DeepLinkParcelCreator(15)
    }
}

/**
 * Built from browse/{tab} or ?tab=; a null tab is allowed.
 */
data class BrowseDeepLinkPayload(
    val browseTab: String?
) : DeepLink() {

    override val path: String
        get() = "browse"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 7)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(browseTab)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrowseDeepLinkPayload> = DeepLinkParcelCreator(16)
    }
}

/**
 * Built from discover/bucket/{type}; a missing type arrives as an empty string, never null.
 */
data class BrowseBucketPayload(
    val fillerType: String
) : DeepLink() {

    override val path: String
        get() = "discover/bucket"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 8)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fillerType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrowseBucketPayload> = DeepLinkParcelCreator(17)
    }
}

/**
 * Built from discover/{tab} and the category, referralCode and referralType query values, any of
 * which may be null.
 */
data class DiscoverPayload(
    val tabName: String?,
    val categoryId: String?,
    val referralCode: String?,
    val referralType: String?
) : DeepLink() {

    override val path: String
        get() = "discover"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 9)

    /**
     * Four strings in declaration order; kind 18 reads them back positionally, so reordering here
     * swaps values there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabName)
        parcel.writeString(categoryId)
        parcel.writeString(referralCode)
        parcel.writeString(referralType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoverPayload> = DeepLinkParcelCreator(18)
    }
}

/**
 * Made when a link has no path; action comes from ?action=.
 */
data class SplashPayload(
    val action: String?,
    val source: String?
) : DeepLink() {

    /**
     * Non-null, so analyticsParams uses this value rather than the class name.
     */
    override val path: String
        get() = ""

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 10)

    /**
     * One of three payloads that override fromWidget; the parser sets source to "widget" for
     * widget links.
     */
    override fun fromWidget(): Boolean = source == "widget"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(source)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplashPayload> = DeepLinkParcelCreator(19)
    }
}

/**
 * Built from profile/{tab} or ?tab=; a link with neither becomes ProfileDeepLink instead.
 */
data class ProfilePayload(
    val tabName: String?
) : DeepLink() {

    override val path: String
        get() = "profile"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 11)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePayload> = DeepLinkParcelCreator(20)
    }
}

/**
 * orderId is never null: the parser falls back to ?orderId= and then to an empty string.
 */
data class ContactPayload(
    val orderId: String
) : DeepLink() {

    override val path: String
        get() = "contact"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 12)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactPayload> = DeepLinkParcelCreator(21)
    }
}

/**
 * Made only from order/{id}/complaint.
 */
data class OrderPayload(
    val orderId: String
) : DeepLink() {

    override val path: String
        get() = "order/complaint"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 13)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPayload> = DeepLinkParcelCreator(22)
    }
}

/**
 * Built from manufacturer/{id} or ?id=; the id may be null.
 */
data class ManufacturerPayload(
    val manufacturerId: String?
) : DeepLink() {

    override val path: String
        get() = "manufacturer"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 14)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(manufacturerId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerPayload> = DeepLinkParcelCreator(23)
    }
}

/**
 * Built from item/{id}/delivery or delivery/item/{id}; deepLinkData holds every query parameter of
 * the link.
 */
data class ManufacturerItemPayload(
    val storeId: String,
    val deepLinkData: HashMap<String, String>? = null
) : DeepLink() {

    override val path: String
        get() = "delivery/item"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 15)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        // The map is written as a Serializable; null is allowed and comes back null.
        parcel.writeSerializable(deepLinkData)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerItemPayload> = DeepLinkParcelCreator(24)
    }
}

/**
 * The parser sets shouldUpdateFavorite true only for widget links, from stores/{x}/favorites or
 * favorites.
 */
data class FavoritesPayload(
    val shouldUpdateFavorite: Boolean,
    val source: String?
) : DeepLink() {

    override val path: String
        get() = "stores/map/favorites"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 16)

    /**
     * Compares the stored source, so the widget flag survives parceling.
     */
    override fun fromWidget(): Boolean = source == "widget"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is written as 1 or 0 before the source string, the order kind 25 reads.
        parcel.writeInt(if (shouldUpdateFavorite) 1 else 0)
        parcel.writeString(source)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoritesPayload> = DeepLinkParcelCreator(25)
    }
}

/**
 * Built from flashsales/{type}; a bare flashsales link gives an empty type.
 */
data class SeltaRiaPayload(
    val fillerType: String
) : DeepLink() {

    override val path: String
        get() = "flashsales"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 17)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fillerType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeltaRiaPayload> = DeepLinkParcelCreator(26)
    }
}

/**
 * Built from flashsales/item/{id} with every query parameter kept in deepLinkData.
 */
data class SeltaRiaItemPayload(
    val storeId: String,
    val deepLinkData: HashMap<String, String>? = null
) : DeepLink() {

    override val path: String
        get() = "flashsales/item"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 18)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        // Same layout as ManufacturerItemPayload: id string, then the serializable map.
        parcel.writeSerializable(deepLinkData)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeltaRiaItemPayload> = DeepLinkParcelCreator(27)
    }
}

/**
 * The parser sets flag true only when ?dialog= is exactly "true".
 */
data class DialogFlagPayload(
    val flag: Boolean
) : DeepLink() {

    override val path: String
        get() = "open"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 19)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (flag) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogFlagPayload> = DeepLinkParcelCreator(28)
    }
}

/**
 * Built from invitation/{id} or ?id=; the id may be null.
 */
data class InvitationPayload(
    val invitationExternalId: String?
) : DeepLink() {

    override val path: String
        get() = "invitation"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 20)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invitationExternalId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitationPayload> = DeepLinkParcelCreator(29)
    }
}

/**
 * Built from order/invitation/{id}; the id is null when that third segment is missing.
 */
data class InvitationIdPayload(
    val invitationId: String?
) : DeepLink() {

    override val path: String
        get() = "order/invitation"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 21)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invitationId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitationIdPayload> = DeepLinkParcelCreator(30)
    }
}

/**
 * Built from item/{id} unless the third segment is "delivery"; source is the widget marker or
 * ?source=.
 */
data class ItemDeepLinkPayload(
    val storeId: String,
    val source: String?,
    val deepLinkData: HashMap<String, String>? = null
) : DeepLink() {

    override val path: String
        get() = "item"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 22)

    /**
     * True only for the source "widget", whether forced by the URL's /widget or given as
     * ?source=widget.
     */
    override fun fromWidget(): Boolean = source == "widget"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(source)
        // Three fields in order: id, source, then the serializable map.
        parcel.writeSerializable(deepLinkData)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDeepLinkPayload> = DeepLinkParcelCreator(31)
    }
}

/**
 * Built from stores/{tab} or ?tab=, unless the third segment is "favorites".
 */
data class MapListPayload(
    val tabName: String?
) : DeepLink() {

    override val path: String
        get() = "stores"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 23)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapListPayload> = DeepLinkParcelCreator(32)
    }
}

/**
 * Built from bucket/{id}; a bucket link without an id gives no payload.
 */
data class BucketPayload(
    val bucketId: String
) : DeepLink() {

    override val path: String
        get() = "bucket"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 24)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bucketId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BucketPayload> = DeepLinkParcelCreator(33)
    }
}

/**
 * isManufacturer is true only when ?manufacturer= is exactly "true".
 */
data class OrderNavPayload(
    val orderId: String,
    val isManufacturer: Boolean
) : DeepLink() {

    override val path: String
        get() = "order"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 25)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // The int follows the id string, matching the read order of kind 34.
        parcel.writeInt(if (isManufacturer) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderNavPayload> = DeepLinkParcelCreator(34)
    }
}

/**
 * Made only from order/{id}/rating.
 */
data class RatingOrderPayload(
    val orderId: String
) : DeepLink() {

    override val path: String
        get() = "order/rating"

    override fun createAction(): (Activity) -> Any? = DeepLinkHandler(this, 26)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingOrderPayload> = DeepLinkParcelCreator(35)
    }
}

/**
 * Carries no values, so a single shared instance serves every me/payment link.
 */
data object PaymentOptionsDeepLink : DeepLink() {

    override val path: String
        get() = "me/payment"

    /** Opens the payment options. */
    override fun createAction(): (Activity) -> Any? = DeepLinkNavigator(1)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The creator reads this int and drops it before returning the shared instance.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<PaymentOptionsDeepLink> = DeepLinkParcelCreator(36)
}

/**
 * Made from me/specialrewards; other me/ links go to their own screens, unknown ones to
 * ProfileDeepLink.
 */
data object SpecialRewardsDeepLink : DeepLink() {

    override val path: String
        get() = "me/specialrewards"

    /** Opens the special rewards. */
    override fun createAction(): (Activity) -> Any? = DeepLinkNavigator(6)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same single int as the other data objects; kind 37 reads and discards it.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<SpecialRewardsDeepLink> = DeepLinkParcelCreator(37)
}

/**
 * Made from me/vouchers; unlike VoucherDeepLink it carries no code.
 */
data object VouchersDeepLink : DeepLink() {

    override val path: String
        get() = "me/vouchers"

    /** Opens the voucher list. */
    override fun createAction(): (Activity) -> Any? = DeepLinkNavigator(7)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    /**
     * Kind 38 returns this same instance after reading the int.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<VouchersDeepLink> = DeepLinkParcelCreator(38)
}
