package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import java.time.Instant
import java.time.format.DateTimeParseException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A time window, start and end as ISO-8601 UTC strings ("2024-05-01T16:00:00Z"). */
@Serializable
data class PickupInterval(
    @SerialName("start") val intervalStart: String? = null,
    @SerialName("end") val intervalEnd: String? = null,
) : Parcelable {
    /** The start as epoch milliseconds, or null when it is missing or cannot be parsed. */
    val start: Long?
        get() = parseMillis(intervalStart)

    /** The start as epoch seconds, or null when it is missing or cannot be parsed. */
    val pickupWindowStartSecond: Long?
        get() = start?.let { it / 1000 }

    /** The length of the window in minutes, or null when either end is unknown. */
    val pickupWindowLength: Long?
        get() {
            val begin = start ?: return null
            val finish = parseMillis(intervalEnd) ?: return null
            return (finish - begin) / 60_000
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = parcelCreator<PickupInterval>()

        private fun parseMillis(text: String?): Long? = try {
            text?.let { Instant.parse(it).toEpochMilli() }
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
