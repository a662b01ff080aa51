package com.app.tgtg.model.remote.mapService.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

/** A place search: the typed query, near location when it is known. */
@Serializable
class LocationRequest(
    var query: String? = null,
    var location: LatLngInfo? = null,
)
