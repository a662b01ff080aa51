package com.app.tgtg.model.remote.mapService.response

import kotlinx.serialization.Serializable

/** The item clusters of a map area. */
@Serializable
class MapClustersResponse
