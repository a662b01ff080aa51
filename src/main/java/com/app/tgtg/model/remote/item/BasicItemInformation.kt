package com.app.tgtg.model.remote.item

import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.response.AllergensInfo
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.payment.Price

/**
 * What every kind of item tells about itself. The server sends the pictures and prices as the
 * trailing-underscore and item* fields; screens read the display forms below.
 */
abstract class BasicItemInformation {
    abstract val coverPicture_: Picture?
    abstract val name: String?
    abstract val description: String?
    abstract val itemId: ItemId
    abstract val itemPrice: Price
    abstract val itemValue: Price?
    abstract val logoPicture_: Picture?
    abstract val itemCategory: String
    abstract val dietCategories: List<String>
    abstract val packagingOption: PackagingOptions
    abstract val positiveRatingReasons: List<String>?
    abstract val averageOverallRating: AverageOverallRating?
    abstract val allergensInfo: AllergensInfo?
    abstract val dynamicPriceInfo: DynamicPriceInfo?
    abstract val soldOutAtDynamicItemPrice: Price?

    /** The cover picture, or an empty one (no url) when the item has none. */
    val coverPicture: Picture
        get() = coverPicture_ ?: Picture()

    /** The logo picture, or an empty one (no url) when the item has none. */
    val logoPicture: Picture
        get() = logoPicture_ ?: Picture()

    /** The price the user pays. */
    val displayPrice: Price
        get() = itemPrice

    /** The worth of the item before the discount, when the server tells it. */
    val displayValue: Price?
        get() = itemValue
}
