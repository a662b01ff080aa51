package com.app.tgtg.model.remote.mapService

import kotlinx.serialization.Serializable

/** A point to look up the address of. */
@Serializable
class GeoLocation
