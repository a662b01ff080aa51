package com.app.tgtg.model.remote.manufacturer.response

import com.app.tgtg.model.remote.item.response.ManufacturerItem
import kotlinx.serialization.Serializable

/** The manufacturer item list. */
@Serializable
class ManufacturerItemsV2Response(val items: List<ManufacturerItem> = emptyList())
