/*
 * Holds a carousel of manufacturer item rows in the feed; a carousel sent without items decodes
 * with an empty list.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A carousel of items. */
@Serializable
@SerialName("ITEM_CARDS_CAROUSEL")
data class ItemCarouselMnuV2(
    val items: List<ItemMnuV2> = emptyList(),
) : ElementMnuV2() {
    /**
     * Always ITEM_CARDS_CAROUSEL, whatever the items hold.
     */
    override val adapterItemType: AdapterItemType
        get() = AdapterItemType.ITEM_CARDS_CAROUSEL
}
