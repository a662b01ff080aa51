package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** All rows of the discover screen, in order. */
@Serializable
data class DiscoverAllBucketsResponse(
    @SerialName("buckets") val discoverBuckets: List<DiscoverBucket> = emptyList(),
)
