/*
 * A HIGHLIGHTED_ITEM_CARDS_CAROUSEL feed row with an optional title and subtitle, an item list
 * that decodes as empty when missing, and an optional action for the see-all link.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A titled carousel of highlighted items with a see-all link. */
@Serializable
@SerialName("HIGHLIGHTED_ITEM_CARDS_CAROUSEL")
data class HighlightedItemCardsCarouselMnuV2(
    val title: String? = null,
    val subtitle: String? = null,
    val items: List<ItemMnuV2> = emptyList(),
    @SerialName("modular_feed_action") val modularFeedAction: ModularFeedAction? = null,
) : ElementMnuV2() {
    /**
     * The same constant as the serial name.
     */
    override val adapterItemType: AdapterItemType
        get() = AdapterItemType.HIGHLIGHTED_ITEM_CARDS_CAROUSEL
}
