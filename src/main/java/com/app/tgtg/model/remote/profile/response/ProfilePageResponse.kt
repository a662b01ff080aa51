/*
 * Holds the profile page data and moves it through JSON and Android Parcels. JSON is decoded by a
 * companion Json that ignores unknown keys, while toJson encodes with the default configuration.
 * For parceling, writeToParcel puts an int presence flag before each nullable field, and CREATOR
 * reads the values back in the same order. pendingOrders has no SerialName, so its JSON key is the
 * property name itself.
 */
package com.app.tgtg.model.remote.profile.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.profile.ProfilePageCO2Saved
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json

@Serializable
data class ProfilePageResponse(
    @SerialName("latest_completed_order")
    val latestCompletedOrder: Order? = null,
    @SerialName("co2e_saved")
    var co2eSaved: ProfilePageCO2Saved? = null,
    @SerialName("money_saved")
    var moneySaved: Price? = null,
    @SerialName("show_special_reward_card")
    var showSpecialRewardCard: Boolean = false,
    var pendingOrders: List<Order>? = null,
    @SerialName("c2c_referral_card")
    var c2cReferralDetails: C2CReferralDetails? = null,
): Parcelable {

    companion object {
        /**
         * With ignoreUnknownKeys, extra fields in the server payload are skipped instead of making
         * decoding throw.
         */
        private val json = Json { ignoreUnknownKeys = true }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfilePageResponse> {
            override fun createFromParcel(parcel: Parcel): ProfilePageResponse {
                // The reads must follow writeToParcel's write order exactly, with each flag before
                // its payload. A mismatch shifts the parcel cursor, so every field after it reads
                // the wrong bytes.
                return ProfilePageResponse(
                    latestCompletedOrder = if (parcel.readInt() == 0) null else Order.CREATOR.createFromParcel(parcel),
                    co2eSaved = if (parcel.readInt() == 0) null else ProfilePageCO2Saved.CREATOR.createFromParcel(parcel),
                    moneySaved = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    showSpecialRewardCard = parcel.readInt() != 0,
                    pendingOrders = if (parcel.readInt() == 0) null else mutableListOf<Order>().apply {
                        // The element count comes before the orders. For example, the ints 1 and 2
                        // are followed by two Order payloads.
                        repeat(parcel.readInt()) { add(Order.CREATOR.createFromParcel(parcel)) }
                    },
                    c2cReferralDetails = if (parcel.readInt() == 0) null else C2CReferralDetails.CREATOR.createFromParcel(parcel)
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<ProfilePageResponse>(size)
        }

        @JvmStatic
        fun fromJson(s: String): ProfilePageResponse {
            return json.decodeFromString(serializer(), s)
        }
    }

    // Encodes with the default Json configuration, not the lenient decoder above
    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A value of 0 marks the field as null, and nothing more is written for it. A value of 1
        // means the object's own parcel data comes next.
        dest.writeInt(if (latestCompletedOrder == null) 0 else 1)
        if (latestCompletedOrder != null) latestCompletedOrder.writeToParcel(dest, flags)

        dest.writeInt(if (co2eSaved == null) 0 else 1)
        co2eSaved?.writeToParcel(dest, flags)

        dest.writeInt(if (moneySaved == null) 0 else 1)
        moneySaved?.writeToParcel(dest, flags)

        // The flag is read back as true for any nonzero int.
        dest.writeInt(if (showSpecialRewardCard) 1 else 0)

        // An empty list writes flag 1 and size 0, so it comes back as an empty list, not null.
        dest.writeInt(if (pendingOrders == null) 0 else 1)
        pendingOrders?.let {
            dest.writeInt(it.size)
            it.forEach { order -> order.writeToParcel(dest, flags) }
        }

        dest.writeInt(if (c2cReferralDetails == null) 0 else 1)
        c2cReferralDetails?.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
