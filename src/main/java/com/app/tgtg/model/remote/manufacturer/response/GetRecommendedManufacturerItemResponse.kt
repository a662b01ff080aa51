package com.app.tgtg.model.remote.manufacturer.response

import kotlinx.serialization.Serializable

/** Manufacturer items recommended after a purchase. */
@Serializable
class GetRecommendedManufacturerItemResponse
