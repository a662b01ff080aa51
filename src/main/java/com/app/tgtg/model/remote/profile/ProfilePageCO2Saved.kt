package com.app.tgtg.model.remote.profile

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The CO2e the user saved, shown on the profile page. */
@Serializable
class ProfilePageCO2Saved(
    /** The CO2e saved, in kilograms. */
    @SerialName("kilograms") val kilograms: Double = 0.0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = parcelCreator<ProfilePageCO2Saved>()
    }
}
