package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where a store or a pickup is: its address, its coordinates and a free-text hint. */
@Serializable
data class StoreLocation(
    val address: StoreAddress = StoreAddress(),
    @SerialName("location") val latLngInfo: LatLngInfo? = null,
    val information: String? = null,
)
