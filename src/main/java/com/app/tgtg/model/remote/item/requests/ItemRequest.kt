package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

/** Asks for one item, with the user's location for the distance. */
@Serializable
data class ItemRequest(
    val origin: LatLngInfo? = null,
)
