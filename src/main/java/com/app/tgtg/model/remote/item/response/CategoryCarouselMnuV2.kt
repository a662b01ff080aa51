/*
 * A SMALL_CARDS_CAROUSEL feed row with an optional title and a card list that decodes as empty
 * when missing.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A carousel of category cards. */
@Serializable
@SerialName("SMALL_CARDS_CAROUSEL")
data class CategoryCarouselMnuV2(
    val title: String? = null,
    val cards: List<CategoryCard> = emptyList(),
) : ElementMnuV2() {
    /**
     * The same constant as the serial name.
     */
    override val adapterItemType: AdapterItemType
        get() = AdapterItemType.SMALL_CARDS_CAROUSEL
}
