package com.app.tgtg.model.remote.mapService

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A map area given by two opposite corners. */
@Serializable
data class MapBoundingBox(
    @SerialName("north_east") val northEast: LatLngInfo,
    @SerialName("south_west") val southWest: LatLngInfo,
)
