package com.app.tgtg.model.remote.mapService.response

import kotlinx.serialization.Serializable

/** The address found for a point. */
@Serializable
class ReverseLookupResponse
