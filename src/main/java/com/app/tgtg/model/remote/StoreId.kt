package com.app.tgtg.model.remote

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A server id kept apart from other ids by its type; in JSON and in a Parcel it is the bare string.
 */
@Serializable
@JvmInline
value class StoreId(val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun toString(): String = value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreId> = object : Parcelable.Creator<StoreId> {
            override fun createFromParcel(source: Parcel): StoreId = StoreId(source.readString()!!)
            override fun newArray(size: Int): Array<StoreId?> = arrayOfNulls(size)
        }
    }
}
