package com.app.tgtg.model.remote.store.requests

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

/** Asks for a store's information, with the user's location for the distance. */
@Serializable
data class StoreRequest(
    val origin: LatLngInfo? = null,
)
