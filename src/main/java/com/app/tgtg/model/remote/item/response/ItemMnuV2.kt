/*
 * Describes one manufacturer product row of the feed, decoded polymorphically under the "ITEM"
 * discriminator. itemId and itemPrice have no defaults, so a row missing them fails to decode,
 * while availableStock defaults to 0 and manufacturerItemProperties to an instance whose fields
 * are all null.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A manufacturer item row of the feed. */
@Serializable
@SerialName("ITEM")
data class ItemMnuV2(
    @SerialName("item_id") override val itemId: String,
    @SerialName("item_name") override val itemName: String? = null,
    override val subtitle: String? = null,
    @SerialName("item_price") override val itemPrice: Price,
    @SerialName("item_value") override val itemValue: Price? = null,
    @SerialName("cover_picture") override val coverPicture: Picture? = null,
    @SerialName("available_stock") override val availableStock: Int = 0,
    override val tags: List<ItemTagInfo>? = null,
    @SerialName("manufacturer_item_properties") override val manufacturerItemProperties: ManufacturerItemProperties = ManufacturerItemProperties(),
) : BaseItemMnuV2() {
    /**
     * Fixed to ITEM so the row list treats this row as the ITEM row kind, whatever its data says.
     */
    override val adapterItemType: AdapterItemType
        get() = AdapterItemType.ITEM

    /** The item the row shows: the row itself. */
    val item: ItemMnuV2
        get() = this
}
