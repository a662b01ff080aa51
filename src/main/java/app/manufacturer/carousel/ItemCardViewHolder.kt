/*
 * Binds one BaseItemMnuV2 into either of two item slots of a card binding: cover image, name,
 * price, struck-through original price, brand logo and a Compose view, with views faded for items
 * out of stock. bindItem also sets the slot's click to report the item and records the slot's root
 * view under the item id in viewsByItemId.
 */
package app.manufacturer.carousel

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import app.binding.ItemCardBinding
import app.common.clear
import app.common.loadImage
import app.common.loadImageWithPlaceholder
import app.compose.screens.ScreenContent
import app.itemlist.ItemChangedCallback
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import velraTix.formatPrice

class ItemCardViewHolder(
    item: BaseItemMnuV2?,
    secondItem: BaseItemMnuV2?,
    val itemBinding: ItemCardBinding,
    private val itemChangedCallback: ItemChangedCallback?
) {
val viewsByItemId = mutableMapOf<String, View>()
    companion object {
        fun isInStock(baseItemMnuV2: BaseItemMnuV2) = baseItemMnuV2.availableStock > 0
    }
    fun bindItem(position: Int, item: BaseItemMnuV2?): Unit = with(itemBinding) {

        // Position 0 picks the primary slot, 1 the secondary, and any other value falls back to
        // the primary.
        val target =
            when (position) {
                0 -> primaryStoreItem
                1 -> secondaryStoreItem
                else -> primaryStoreItem
            }

        if (item == null) {
            // INVISIBLE keeps the empty slot's space in the layout.
            target.root.visibility = View.INVISIBLE
            return
        }
        target.root.isVisible = true

        val imageUrl = item.coverPicture?.currentUrl

        target.ivStoreCoverImage.clear()
        loadImage(imageUrl, target.ivStoreCoverImage)

        val context = target.root.context
        // The name falls back to the placeholder string when itemName is null or empty, and is
        // empty only when the view has no context.
        val name =
            if (context == null) {
                ""
            } else {
                item.itemName
                    .takeIf { !it.isNullOrEmpty() }
                    ?: context.getString(R.string.unknown_item_placeholder)
            }

        target.tvItemName.text = name
        target.tvPrice.text =
                item.itemPrice.formatPrice(1)

        target.root.setOnClickListener {
            itemChangedCallback?.onItemClicked(item = item)
        }

        viewsByItemId[item.itemId] = target.root

        target.composeView.setContent {
            ScreenContent(item = item)
        }

        // The original price shows only when itemValue exists with non-zero minorUnits; otherwise
        // the view is hidden, so a reused slot does not keep an old value.
        item.itemValue?.takeIf { it.minorUnits != 0 }?.let {
            target.tvOriginalPrice.text = it.formatPrice(1)
            target.tvOriginalPrice.isVisible = true
            target.tvOriginalPrice.paintFlags =
                target.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        } ?: run {
            target.tvOriginalPrice.isVisible = false
        }

        // Items with availableStock of zero or less are drawn at 40% opacity: stock 0 gives 0.4,
        // stock 3 gives 1.
        target.ivStoreCoverImage.alpha = if (isInStock(item)) 1f else .4f
        target.tvOriginalPrice.alpha = if (isInStock(item)) 1f else .4f
        target.tvPrice.alpha = if (isInStock(item)) 1f else .4f
        target.tvItemName.alpha = if (isInStock(item)) 1f else .4f

        val brand = item.manufacturerItemProperties.brand
        target.ivBrandLogo.apply{
            // A brand without a logo URL hides ivBrandLogo, so a rebound slot drops the old logo.
            if (brand != null) {
                isVisible = false
                brand.brandLogo?.currentUrl?.let {
                    isVisible = true
                    loadImageWithPlaceholder(it, this, R.drawable.black_background)
                }
            } else {
                isVisible = false
            }
        }

    }
}
