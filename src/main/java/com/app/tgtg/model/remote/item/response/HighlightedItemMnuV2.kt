/*
 * A HIGHLIGHTED_ITEM feed row. Its item is required, so a row without one fails to decode.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One item shown large. */
@Serializable
@SerialName("HIGHLIGHTED_ITEM")
data class HighlightedItemMnuV2(
    val item: ItemMnuV2,
) : ElementMnuV2() {
    /**
     * The same constant as the serial name.
     */
    override val adapterItemType: AdapterItemType
        get() = AdapterItemType.HIGHLIGHTED_ITEM
}
