package com.app.tgtg.model.remote.payment

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An amount of money as the server sends it: minorUnits in the currency's smallest unit, with
 * decimals telling where the decimal point goes (1250 with 2 decimals is 12.50).
 */
@Serializable
data class Price(
    @SerialName("code") val currency: String,
    @SerialName("minor_units") val minorUnits: Int,
    val decimals: Int,
) : Parcelable {
    /** The amount in whole currency units, e.g. 12.5 for 1250 minor units with 2 decimals. */
    val value: Double
        get() = minorUnits / Math.pow(10.0, decimals.toDouble())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = parcelCreator<Price>()
    }
}
