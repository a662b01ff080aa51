/*
 * Holds the referral card's state, which falls back to INVITE_FRIENDS when the server omits it. It
 * crosses Android components as a Parcelable by handing its generated serializer to writeModel,
 * and it is read back through parcelCreator.
 */
package com.app.tgtg.model.remote.profile.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user-to-user referral card of the profile page. */
@Serializable
data class C2CReferralDetails(
    val state: ReferralCardType = ReferralCardType.INVITE_FRIENDS,
    @SerialName("c2c_referral_period_end_at_utc") val c2cReferralPeriodEndAtUtc: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        // @JvmField exposes CREATOR as a plain static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR = parcelCreator<C2CReferralDetails>()
    }
}
