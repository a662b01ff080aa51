package com.app.tgtg.model.remote

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * The JSON form that models use when they travel through a Parcel: a model is written as one
 * string and read back with the same serializer, so unknown keys from older parcels are skipped.
 */
val modelJson = Json { ignoreUnknownKeys = true }

/** Writes [value] as one JSON string; [parcelCreator] of the same type reads it back. */
fun <T> Parcel.writeModel(serializer: KSerializer<T>, value: T) {
    writeString(modelJson.encodeToString(serializer, value))
}

/** A Parcelable.Creator that reads the JSON string written by [writeModel]. */
inline fun <reified T> parcelCreator(): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T =
        modelJson.decodeFromString(serializer<T>(), source.readString()!!)

    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
