package com.app.tgtg.model.remote.user.response.charity

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A food category of a charity donation; label is the text shown for it. */
@Serializable
data class ProductCategory(
    @SerialName("category_name") val categoryName: String = "",
    val label: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = parcelCreator<ProductCategory>()
    }
}
