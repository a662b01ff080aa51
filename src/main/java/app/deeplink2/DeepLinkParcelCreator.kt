/*
 * Rebuilds any parceled deep link from one creator class: each link's CREATOR passes its own kind,
 * and createFromParcel reads that class's fields positionally in the order its writeToParcel wrote
 * them. The result goes back to whatever restored the saved state as the caller's type T. Adding a
 * link class means a new kind here, a matching branch, and the same field order on both sides.
 */
package app.deeplink2

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.local.SearchFilter
import deeplink.HiddenStoresLink
import deeplink.PopupType

/**
 * Reads a deep link back from a parcel; [kind] names the link class. Each class wrote its fields
 * in declaration order; the data objects wrote a single 1.
 */
class DeepLinkParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * The cast to T is unchecked because one class serves every link type; VoucherDeepLink.CREATOR
     * passes 14, so T and the built VoucherDeepLink agree.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // Reads carry no field names, so one read out of order shifts every later value into the
        // wrong field.
        val link: DeepLink = when (kind) {
            4 -> PartnerLoginDeepLink(parcel.readString()!!, parcel.readString())
            // The data objects' single int is read and dropped, and the one shared instance is
            // returned.
            7 -> { parcel.readInt(); ProfileDeepLink }
            8 -> RatingDeepLink(parcel.readString(), parcel.readString())
            9 -> { parcel.readInt(); ReferralDeepLink }
            10 -> { parcel.readInt(); SettingsDeepLink }
            12 -> StoreDetailCollaborationDeepLink(parcel.readString()!!)
            13 -> StoreDetailDeepLink(parcel.readString()!!)
            14 -> VoucherDeepLink(parcel.readString()!!)
            15 -> BadgePayload(parcel.readString())
            16 -> BrowseDeepLinkPayload(parcel.readString())
            17 -> BrowseBucketPayload(parcel.readString()!!)
            18 -> DiscoverPayload(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            19 -> SplashPayload(parcel.readString(), parcel.readString())
            20 -> ProfilePayload(parcel.readString())
            21 -> ContactPayload(parcel.readString()!!)
            22 -> OrderPayload(parcel.readString()!!)
            23 -> ManufacturerPayload(parcel.readString())
            // The map comes back as the Serializable it was written as; a null map stays null.
            24 -> ManufacturerItemPayload(parcel.readString()!!, parcel.readSerializable() as HashMap<String, String>?)
            // Booleans travel as ints: 1 or 0 written, any nonzero read as true.
            25 -> FavoritesPayload(parcel.readInt() != 0, parcel.readString())
            26 -> SeltaRiaPayload(parcel.readString()!!)
            27 -> SeltaRiaItemPayload(parcel.readString()!!, parcel.readSerializable() as HashMap<String, String>?)
            28 -> DialogFlagPayload(parcel.readInt() != 0)
            29 -> InvitationPayload(parcel.readString())
            30 -> InvitationIdPayload(parcel.readString())
            31 -> ItemDeepLinkPayload(parcel.readString()!!, parcel.readString(), parcel.readSerializable() as HashMap<String, String>?)
            32 -> MapListPayload(parcel.readString())
            33 -> BucketPayload(parcel.readString()!!)
            34 -> OrderNavPayload(parcel.readString()!!, parcel.readInt() != 0)
            35 -> RatingOrderPayload(parcel.readString()!!)
            36 -> { parcel.readInt(); PaymentOptionsDeepLink }
            37 -> { parcel.readInt(); SpecialRewardsDeepLink }
            38 -> { parcel.readInt(); VouchersDeepLink }
            // Only the search text is rebuilt into a filter; a null text gives a null filter.
            39 -> PopupType(parcel.readString(), parcel.readString()?.let { SearchFilter(searchText = it) })
            40 -> HiddenStoresLink(parcel.readString())
            else -> throw IllegalArgumentException("Unknown deep link kind $kind")
        }
        return link as T
    }

    /**
     * Each slot starts null, as Parcelable.Creator expects of newArray.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<DeepLink>(size) as Array<T?>
}
