package com.app.tgtg.model.remote.mapService.response

import kotlinx.serialization.Serializable

/** Places found for a search. */
@Serializable
class SearchLocationResponse
