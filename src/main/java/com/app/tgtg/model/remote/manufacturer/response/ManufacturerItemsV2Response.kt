package com.app.tgtg.model.remote.manufacturer.response

import com.app.tgtg.model.remote.item.response.ElementMnuV2
import kotlinx.serialization.Serializable

/** The manufacturer feed: its rows (items, headers, carousels, the story card...). */
@Serializable
class ManufacturerItemsV2Response(val items: List<ElementMnuV2> = emptyList())
