/*
 * A latitude and longitude pair used as a point in requests and responses, and parcelled through
 * its serializer.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.Serializable

/** A point on the map in degrees. */
@Serializable
data class LatLngInfo(
    val latitude: Double,
    val longitude: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        // @JvmField makes CREATOR the static field Android reads when unparcelling.
        @JvmField
        val CREATOR = parcelCreator<LatLngInfo>()
    }
}
