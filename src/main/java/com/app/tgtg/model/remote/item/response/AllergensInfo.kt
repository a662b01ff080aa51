/*
 * The allergen statement of an item, with an optional link, title and text. It is decoded from
 * JSON and parcelled through its serializer, so it can travel along with the item.
 */
package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.Serializable

/** The allergen statement of an item, shown in the allergens sheet. */
@Serializable
data class AllergensInfo(
    val url: String? = null,
    val title: String? = null,
    val description: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        // Android reads this static CREATOR field to rebuild the object.
        @JvmField
        val CREATOR = parcelCreator<AllergensInfo>()
    }
}
