package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks for the items of one discover bucket, by the bucket's filler type, around a location. */
@Serializable
data class DiscoverSingleBucketRequest(
    @SerialName("filler_type") val fillerType: String? = null,
    val origin: LatLngInfo? = null,
    val radius: Double? = null,
)
