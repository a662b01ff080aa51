package com.app.tgtg.model.remote.mapService.response

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

/** Places found for a search. */
@Serializable
class SearchLocationResponse(val locations: List<FoundLocation> = emptyList())

/** One place found: its address and position. */
@Serializable
class FoundLocation(val address: String, val location: LatLngInfo)
