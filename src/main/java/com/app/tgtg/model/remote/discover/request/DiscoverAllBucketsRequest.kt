/*
 * Request body serialized with kotlinx.serialization, where SerialName maps camelCase properties
 * to snake_case JSON keys such as "is_gps". debugMode is the only property without a default, so
 * every construction must pass it; all the others may be left out and fall back to null.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverAllBucketsRequest(
    val origin: LatLngInfo? = null,
    val radius: Double? = null,
    @SerialName("supported_buckets")
    val supportedBuckets: List<SupportedBucket>? = null,
    @SerialName("experimental_group")
    val experimentalGroup: String? = null,
    @SerialName("accessibility_enabled")
    val accessibilityEnabled: Boolean? = null,
    @SerialName("debug_mode")
    val debugMode: Boolean,
    @SerialName("is_gps")
    val isGPS: Boolean? = null,
    @SerialName("origin_updated")
    val originUpdated: Boolean? = null
)
