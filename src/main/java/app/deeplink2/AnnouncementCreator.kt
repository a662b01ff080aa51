package app.deeplink2

import android.os.Parcel
import android.os.Parcelable
import app.card.Announcement

/**
 * Reads an [Announcement] back in the order its writeToParcel uses: priority, title, body,
 * duration, repeat count. [kind] is the parcel kind the caller names (21).
 */
class AnnouncementCreator(private val kind: Int) : Parcelable.Creator<Announcement> {
    override fun createFromParcel(parcel: Parcel): Announcement {
        val priority = parcel.readInt()
        val title = parcel.readString()!!
        val body = parcel.readString()!!
        val durationSeconds = parcel.readInt()
        val repeatCount = parcel.readInt()
        return Announcement(priority, durationSeconds, repeatCount, title, body)
    }

    override fun newArray(size: Int): Array<Announcement?> = arrayOfNulls(size)
}
