/*
 * Describes a manufacturer item with the same fields and JSON names as ItemInformation, as
 * overrides of BasicItemInformation, plus an optional manufacturer_information block. Only itemId
 * and itemPrice are required. A missing item_category decodes as "UNKNOWN", missing diet
 * categories decode as an empty list, and a missing packaging option decodes as
 * PackagingOptions.UNKNOWN. The nested ManufacturerInformation holds delivery, sales and brand
 * details, and Brand is the object it points to.
 */
package com.app.tgtg.model.remote.item

import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.response.AllergensInfo
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.manufacturer.response.ItemDetailsFaqItem
import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Information of a manufacturer (parcel) item. */
@Serializable
data class ManufacturerItemInformation(
    @SerialName("cover_picture") override val coverPicture_: Picture? = null,
    override val name: String? = null,
    override val description: String? = null,
    @SerialName("item_id") override val itemId: ItemId,
    @SerialName("item_price") override val itemPrice: Price,
    @SerialName("item_value") override val itemValue: Price? = null,
    @SerialName("logo_picture") override val logoPicture_: Picture? = null,
    @SerialName("item_category") override val itemCategory: String = "UNKNOWN",
    @SerialName("diet_categories") override val dietCategories: List<String> = emptyList(),
    @SerialName("packaging_option") override val packagingOption: PackagingOptions = PackagingOptions.UNKNOWN,
    @SerialName("positive_rating_reasons") override val positiveRatingReasons: List<String>? = null,
    @SerialName("average_overall_rating") override val averageOverallRating: AverageOverallRating? = null,
    @SerialName("allergens_info") override val allergensInfo: AllergensInfo? = null,
    @SerialName("price_info") override val dynamicPriceInfo: DynamicPriceInfo? = null,
    @SerialName("sold_out_at_dynamic_item_price") override val soldOutAtDynamicItemPrice: Price? = null,
    @SerialName("manufacturer_information") val manufacturerInformation: ManufacturerInformation? = null,
) : BasicItemInformation() {
    /** Diet categories as they appear in dietCategories. */
    enum class DietCategory {
        /**
         * dietCategories is a list of strings, so decoding does not check it against these
         * constants, and other values still decode.
         */
        VEGAN, VEGETARIAN
    }

    /** What the manufacturer tells about the parcel. */
    @Serializable
    data class ManufacturerInformation(
        @SerialName("product_count") val productCount: Int? = null,
        @SerialName("price_before_discount") val priceBeforeDiscount: Price? = null,
        @SerialName("is_free_delivery") val isFreeDelivery: Boolean = false,
        @SerialName("items_sold_today") val itemsSoldToday: Int? = null,
        val brand: Brand? = null,
        @SerialName("faq_list") val faqList: List<ItemDetailsFaqItem>? = null,
        @SerialName("estimated_delivery") val estimatedDelivery: String? = null,
    )

    /**
     * The brand of a ManufacturerInformation. Both fields are optional, so an empty brand object
     * decodes to two nulls.
     */
    @Serializable
    data class Brand(
        @SerialName("brand_name") val brandName: String? = null,
        @SerialName("brand_logo") val brandLogo: Picture? = null,
    )
}
