/*
 * Sealed base of the item rows in the manufacturer feed. It adds item fields to ElementMnuV2 but
 * has no serial name of its own, so each subclass must supply both the JSON type and
 * adapterItemType.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.Serializable

/** A manufacturer item as the feed shows it. */
@Serializable
sealed class BaseItemMnuV2 : ElementMnuV2() {
    abstract val itemId: String
    abstract val itemName: String?
    abstract val subtitle: String?
    abstract val itemPrice: Price
    abstract val itemValue: Price?
    abstract val coverPicture: Picture?
    abstract val availableStock: Int
    abstract val tags: List<ItemTagInfo>?
    abstract val manufacturerItemProperties: ManufacturerItemProperties
}
