/*
 * Serializable holder that sends an optional filler type under the "filler_type" JSON key.
 */
package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BucketFillerType(
    @SerialName("filler_type")
    val fillerType: String? = null,
)
