package com.app.tgtg.model.remote

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A server id kept apart from other ids by its type; in JSON and in a Parcel it is the bare string.
 */
@Serializable
@JvmInline
value class OrderId(val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun toString(): String = value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderId> = object : Parcelable.Creator<OrderId> {
            override fun createFromParcel(source: Parcel): OrderId = OrderId(source.readString()!!)
            override fun newArray(size: Int): Array<OrderId?> = arrayOfNulls(size)
        }
    }
}
