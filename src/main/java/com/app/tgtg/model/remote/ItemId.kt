package com.app.tgtg.model.remote

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A server id kept apart from other ids by its type; in JSON and in a Parcel it is the bare string.
 */
@Serializable
@JvmInline
value class ItemId(val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun toString(): String = value

    /** The id followed by [other], as a key (like a String's plus). */
    operator fun plus(other: Any?): String = value + other

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemId> = object : Parcelable.Creator<ItemId> {
            override fun createFromParcel(source: Parcel): ItemId = ItemId(source.readString()!!)
            override fun newArray(size: Int): Array<ItemId?> = arrayOfNulls(size)
        }
    }
}
