/*
 * Carries a discover-screen city card decoded from server JSON: a required city name, an optional
 * picture and English name, and the map area between two corner points. It crosses Android
 * components as a Parcelable written through its generated kotlinx serializer.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A city card of the discover screen. */
@Serializable
data class CityGuide(
    val city: String,
    @SerialName("picture_url") val pictureUrl: String? = null,
    @SerialName("city_name_in_english") val cityNameInEnglish: String? = null,
    @SerialName("north_west_location") val northWestLocation: LatLngInfo,
    @SerialName("south_east_location") val southEastLocation: LatLngInfo,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        // @JvmField exposes CREATOR as the static field Android looks up when rebuilding the
        // object.
        @JvmField
        val CREATOR = parcelCreator<CityGuide>()
    }
}
