/*
 * Holds one donation item as the server sends it and carries it between Android components.
 * kotlinx.serialization builds it from JSON using the snake_case keys in @SerialName, while
 * writeToParcel and the nested Creator write it to a Parcel and read it back. Both Parcel methods
 * share one fixed field order, so a field that is added, removed or moved must change in both the
 * same way. Equality and hashing rest on seven values only, several of them members of
 * BasicItemInformation.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable

import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.response.AllergensInfo
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.user.response.charity.Product
import com.app.tgtg.model.remote.user.response.charity.ProductCategory

import java.util.Objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON take the defaults below. itemId, itemPrice and itemValue have no
 * default, so each key must be present, though itemValue may be null.
 */
@Serializable
data class DonationsItemInformation(
    @SerialName("cover_picture") override val coverPicture_: Picture? = null,
    override val name: String? = null,
    override val description: String? = null,
    @SerialName("item_id") override val itemId: ItemId,
    @SerialName("item_price") override val itemPrice: Price,
    @SerialName("item_value") override val itemValue: Price?,
    @SerialName("logo_picture") override val logoPicture_: Picture? = null,
    @SerialName("item_category") override val itemCategory: String = "UNKNOWN",
    @SerialName("diet_categories") override val dietCategories: List<String> = emptyList(),
    @SerialName("packaging_option") override val packagingOption: PackagingOptions = PackagingOptions.UNKNOWN,
    @SerialName("positive_rating_reasons") override val positiveRatingReasons: List<String>? = null,
    @SerialName("average_overall_rating") override val averageOverallRating: AverageOverallRating? = null,
    @SerialName("allergens_info") override val allergensInfo: AllergensInfo? = null,
    @SerialName("price_info") override val dynamicPriceInfo: DynamicPriceInfo? = null,
    @SerialName("sold_out_at_dynamic_item_price") override val soldOutAtDynamicItemPrice: Price? = null,
    @SerialName("smiley_report_link") val smileyReportLink: String? = null,
    @SerialName("charity_products") val products: List<Product> = emptyList(),
    @SerialName("charity_item_categories") val categories: List<ProductCategory> = emptyList(),
    @SerialName("collection_info") val collectionInfo: String? = null,
    @SerialName("additional_item_properties") val additionalItemProperties: AdditionalItemProperties? = null,
    ) : BasicItemInformation(), Parcelable {
    // Equality only looks at the fields shown for the item.
    override fun equals(other: Any?): Boolean {
        // Checks run top to bottom and stop at the first mismatch, so two items with equal itemId
        // but different names are unequal.
        return when {
            this === other -> true
            other !is DonationsItemInformation -> false
            // coverPicture, displayPrice, displayValue and logoPicture are members of the base
            // class, not the constructor properties with similar names.
            coverPicture != other.coverPicture -> false
            description != other.description -> false
            itemId != other.itemId -> false
            name != other.name -> false
            displayPrice != other.displayPrice -> false
            displayValue != other.displayValue -> false
            logoPicture != other.logoPicture -> false
            else -> true
        }
    }

    // Hashes the same seven values that equals compares, so equal items always get equal hashes. A
    // value added to equals must also be added here.
    override fun hashCode(): Int {
        return Objects.hash(
            coverPicture,
            description,
            itemId,
            displayPrice,
            displayValue,
            name,
            logoPicture
        )
    }

    override fun describeContents(): Int {
        // Zero means the Parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable object is written as a marker int: 0 for null, or 1 followed by the
        // object. The Creator reads this marker before deciding whether to call the nested
        // CREATOR.
        if (coverPicture_ == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coverPicture_.writeToParcel(dest, flags)
        }
        // writeString accepts null and readString returns it as null, so name and description need
        // no marker.
        dest.writeString(name)
        dest.writeString(description)
        itemId.writeToParcel(dest, flags)
        itemPrice.writeToParcel(dest, flags)
        if (itemValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            itemValue.writeToParcel(dest, flags)
        }
        if (logoPicture_ == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            logoPicture_.writeToParcel(dest, flags)
        }
        // itemCategory is non-null here, and the Creator relies on that when it applies !! to the
        // value it reads.
        dest.writeString(itemCategory)
        dest.writeStringList(dietCategories)
        // The enum is written by its name. On the way back, PackagingOptions.valueOf throws
        // IllegalArgumentException for a name that is not one of its constants.
        dest.writeString(packagingOption.name)
        // A null list is written with a length of -1, which createStringArrayList turns back into
        // null, so no marker is needed.
        dest.writeStringList(positiveRatingReasons)
        if (averageOverallRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            averageOverallRating.writeToParcel(dest, flags)
        }
        if (allergensInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            allergensInfo.writeToParcel(dest, flags)
        }
        if (dynamicPriceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dynamicPriceInfo.writeToParcel(dest, flags)
        }
        if (soldOutAtDynamicItemPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            soldOutAtDynamicItemPrice.writeToParcel(dest, flags)
        }
        dest.writeString(smileyReportLink)
        // Lists are written as a count followed by each element, so two products write 2 and then
        // two Product records.
        dest.writeInt(products.size)
        products.forEachIndexed { _, product ->
            product.writeToParcel(dest, flags)
        }
        dest.writeInt(categories.size)
        categories.forEachIndexed { _, category ->
            category.writeToParcel(dest, flags)
        }
        dest.writeString(collectionInfo)
        if (additionalItemProperties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalItemProperties.writeToParcel(dest, flags)
        }
    }

    // Lists every constructor property, unlike equals and hashCode, which use only seven values.
    override fun toString(): String {
        return "DonationsItemInformation(coverPicture_=$coverPicture_, name=$name, description=$description, itemId=$itemId, itemPrice=$itemPrice, itemValue=$itemValue, logoPicture_=$logoPicture_, itemCategory=$itemCategory, dietCategories=$dietCategories, packagingOption=$packagingOption, positiveRatingReasons=$positiveRatingReasons, averageOverallRating=$averageOverallRating, allergensInfo=$allergensInfo, dynamicPriceInfo=$dynamicPriceInfo, soldOutAtDynamicItemPrice=$soldOutAtDynamicItemPrice, smileyReportLink=$smileyReportLink, products=$products, categories=$categories, collectionInfo=$collectionInfo, additionalItemProperties=$additionalItemProperties)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationsItemInformation> = Creator()
    }

    class Creator : Parcelable.Creator<DonationsItemInformation> {
        override fun createFromParcel(parcel: Parcel): DonationsItemInformation{
            // Kotlin evaluates named arguments in the order they are written, and this order
            // matches the write order. Reordering them would read fields from the wrong positions
            // in the Parcel.
            return DonationsItemInformation(
                coverPicture_ = if(parcel.readInt() == 0) null else Picture.CREATOR.createFromParcel(parcel),
                name = parcel.readString(),
                description = parcel.readString(),
                itemId = ItemId.CREATOR.createFromParcel(parcel),
                itemPrice = Price.CREATOR.createFromParcel(parcel),
                itemValue = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                logoPicture_ = if(parcel.readInt() == 0) null else Picture.CREATOR.createFromParcel(parcel),
                itemCategory = parcel.readString()!!,
                dietCategories = parcel.createStringArrayList()!!,
                packagingOption = PackagingOptions.valueOf(parcel.readString() as String),
                positiveRatingReasons = parcel.createStringArrayList(),
                averageOverallRating = if(parcel.readInt() == 0) null else AverageOverallRating.CREATOR.createFromParcel(parcel),
                allergensInfo = if(parcel.readInt() == 0) null else AllergensInfo.CREATOR.createFromParcel(parcel),
                dynamicPriceInfo = if(parcel.readInt() == 0) null else DynamicPriceInfo.CREATOR.createFromParcel(parcel),
                soldOutAtDynamicItemPrice = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                smileyReportLink = parcel.readString(),
                products = parcel.readInt().let { count ->
                    ArrayList<Product>(count).apply {
                        // With a count of 2, this sizes the ArrayList to 2 and then reads two
                        // Product records.
                        repeat(count) {
                            add(Product.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                categories = parcel.readInt().let { count ->
                    ArrayList<ProductCategory>(count).apply {
                        repeat(count) {
                            // Uses the same count-then-elements layout as products, and is read
                            // right after them because categories were written right after them.
                            add(ProductCategory.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                collectionInfo = parcel.readString(),
                additionalItemProperties = if(parcel.readInt() == 0) null else AdditionalItemProperties.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls of the given size, as Parcelable.Creator requires when reading
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<DonationsItemInformation?> {
            return arrayOfNulls(size)
        }
    }
}
