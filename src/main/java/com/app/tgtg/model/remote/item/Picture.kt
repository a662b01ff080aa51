/*
 * The id and current URL of a server-hosted image. Both are optional, so a bare Picture() stands
 * for no image. It is parcelled through its serializer.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An image the server hosts. */
@Serializable
data class Picture(
    @SerialName("picture_id") val pictureId: String? = null,
    @SerialName("current_url") val currentUrl: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        // Static CREATOR field that Android reads when it recreates a Picture from a parcel.
        @JvmField
        val CREATOR = parcelCreator<Picture>()
    }
}
