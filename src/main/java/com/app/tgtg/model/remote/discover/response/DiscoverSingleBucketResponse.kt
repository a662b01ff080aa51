package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One discover bucket. */
@Serializable
data class DiscoverSingleBucketResponse(
    @SerialName("bucket") val bucket: DiscoverBucket? = null,
)
