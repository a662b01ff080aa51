package com.app.tgtg.model.remote.mapService.request

import com.app.tgtg.model.remote.item.PickupInterval
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The search filter applied to map clusters. */
@Serializable
class FilteredBy(
    val categories: List<String>? = null,
    @SerialName("diet_preferences") val dietPreferences: List<String>? = null,
    @SerialName("pickup_intervals") val pickupIntervals: List<PickupInterval>? = null,
    @SerialName("search_query") val searchQuery: String? = null,
    @SerialName("show_only_available_items") val showOnlyAvailable: Boolean = false,
)
