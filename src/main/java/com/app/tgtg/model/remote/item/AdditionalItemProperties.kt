/*
 * Holds an optional attachment url for a donation item and passes through a Parcel as one JSON
 * string.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Further properties the server may add to a donation item. */
@Serializable
data class AdditionalItemProperties(
    @SerialName("attachment_url") val attachmentUrl: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Pairs with CREATOR below, which decodes that same string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        // Android looks the creator up by this static field name.
        @JvmField
        val CREATOR = parcelCreator<AdditionalItemProperties>()
    }
}
