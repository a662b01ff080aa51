/*
 * A DUO_ITEMS_V2 feed row that holds a left and a right item, either of which may be missing.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Two items side by side. */
@Serializable
@SerialName("DUO_ITEMS_V2")
data class DuoMnuV2(
    @SerialName("item_left") val itemLeft: ItemMnuV2? = null,
    @SerialName("item_right") val itemRight: ItemMnuV2? = null,
) : ElementMnuV2() {
    /**
     * The same constant as the serial name.
     */
    override val adapterItemType: AdapterItemType
        get() = AdapterItemType.DUO_ITEMS_V2
}
