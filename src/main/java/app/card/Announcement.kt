/*
 * Holds one announcement's priority, timing, repeat count and text, and flattens it into a Parcel
 * so it can pass between Android components.
 */
package app.card

import android.os.Parcel
import android.os.Parcelable
import app.deeplink2.AnnouncementCreator

class Announcement(
    val priority: Int,
    val durationSeconds: Int,
    val repeatCount: Int,
    val title: String,
    val body: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written as priority, title, body, duration, repeat; whatever reads them back must
     * read them in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(priority)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeInt(durationSeconds)
        dest.writeInt(repeatCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Announcement> = AnnouncementCreator(21)
    }
}
