package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The mean of the ratings an item got, with how many ratings over how many months. */
@Serializable
data class AverageOverallRating(
    @SerialName("average_overall_rating") val rating: Double? = null,
    @SerialName("rating_count") val ratingCount: Int? = null,
    @SerialName("month_count") val monthCount: Int? = null,
) : Parcelable {
    /** The mean with one decimal, e.g. "4.3", or null when there is none. */
    val displayValue: String?
        get() = rating?.let { String.format(java.util.Locale.US, "%.1f", it) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = parcelCreator<AverageOverallRating>()
    }
}
