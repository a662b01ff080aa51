/*
 * Carries one donation product, parcelled through its generated serializer. A missing name field
 * reads as an empty name and a missing quantity reads as zero.
 */
package com.app.tgtg.model.remote.user.response.charity

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.Serializable

/** One product of a charity donation. */
@Serializable
data class Product(
    val name: String = "",
    val measurement: String? = null,
    val quantity: Int = 0,
) : Parcelable {
    /**
     * Zero says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = parcelCreator<Product>()
    }
}
