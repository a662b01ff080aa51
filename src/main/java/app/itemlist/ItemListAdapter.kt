/*
 * Feeds a RecyclerView from a list of carousel entries, each shown either as a category card or as
 * a product item. getItemViewType treats an entry as a category only when it has a category and no
 * item. onCreateViewHolder then inflates a CategoryViewHolder for categories. For all other
 * entries it inflates a StoreItemViewHolder or a ListItemViewHolder, chosen by storeLayoutEnabled.
 * onBindViewHolder casts back to the same class using the same test and flag. Each bind builds a
 * short-lived CategoryCardViewHolder, CompactItemViewHolder or BaseItemViewHolder to handle taps,
 * then sets text, images, colors, alpha and visibility on views that RecyclerView reuses across
 * positions.
 */
package app.itemlist

import app.binding.BaseItemBinding
import app.binding.CategoryCardBinding
import app.binding.CompactItemBinding
import app.common.clearImage
import app.common.dp
import app.common.loadImage
import app.common.loadImageWithPlaceholder
import app.manufacturer.carousel.BaseItemViewHolder
import app.manufacturer.carousel.CategoryCardViewHolder
import app.manufacturer.carousel.CompactItemViewHolder
import velraTix.formatPrice
import t1.a_2
import t1.h_2
import com.app.tgtg.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * itemChangedCallback is handed to every holder this adapter creates. storeLayoutEnabled is a val,
 * so it picks one item layout for the adapter's whole lifetime.
 */
class ItemListAdapter(
    val itemChangedCallback: ItemChangedCallback,
    itemList: ArrayList<CarouselItem>,
    val storeLayoutEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same ArrayList object as the constructor argument, only typed as read-only.
     * Changes the caller makes through its own reference show up here, and the caller must notify
     * the adapter itself.
     */
    val items: List<CarouselItem> = itemList

    /**
     * These view type ids are shared by getItemViewType, onCreateViewHolder and onBindViewHolder;
     * they only need to differ from each other.
     */
    val VIEW_TYPE_CATEGORY = 1
    val VIEW_TYPE_STORE = 2

    /**
     * Returns the category type only when an entry has a category but no item. An entry with both,
     * or with neither, gets the store type. Example: item null with a category gives 1; any entry
     * with an item gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position].item
        val category = items[position].category
        return when {
            item == null && category != null -> VIEW_TYPE_CATEGORY
            else -> VIEW_TYPE_STORE
        }
    }

    override fun getItemCount() = items.size

    /**
     * Re-derives the view type from the position and casts the holder to the class
     * onCreateViewHolder made for that type. The cast holds because both methods use the same type
     * test and the same flag. If the field a branch needs is null, nothing is bound and a reused
     * holder keeps its earlier content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder class onCreateViewHolder returns extends ItemViewHolder, so this cast holds
        // for holders it made.
        val viewHolder = holder as ItemViewHolder
        val viewType = getItemViewType(position)

        when (viewType) {
            VIEW_TYPE_CATEGORY -> {
                val categoryViewHolder = viewHolder as CategoryViewHolder
                val categoryCard = items[position].category

                if (categoryCard != null) {
                    // A new helper is built on every bind around the current card. The header
                    // click below captures it, so a tap acts on the card bound last.
                    val category = CategoryCardViewHolder(
                        categoryCard,
                        categoryViewHolder.binding,
                        categoryViewHolder.changedCallback
                    )

                    // All text, click and icon setup runs only for a card with a title; the block
                    // after it clears those views for an untitled card.
                    categoryCard.title?.let {
                        categoryViewHolder.binding.categoryTitle.text = it
                        // A missing body writes empty text instead of skipping, so a reused view
                        // drops the previous card's body.
                        categoryCard.body?.let { b ->
                            categoryViewHolder.binding.categoryPricePerUnit.text = b
                        } ?: run {
                            categoryViewHolder.binding.categoryPricePerUnit.text = ""
                        }

                        // Setting the listener on each bind replaces the one left by the holder's
                        // previous card.
                        val listener = View.OnClickListener { category.onMenuCategoryV2Clicked() }
                        categoryViewHolder.binding.categoryHeader.setOnClickListener(listener)

                        val categoryImage = categoryCard.categoryImage
                        if (categoryImage != null) {
                            // The icon starts hidden with zero left padding. Only a present URL
                            // shows it and adds 4dp of left padding, so an image without a URL
                            // looks the same as no image at all.
                            categoryViewHolder.binding.categoryIconIv.visibility = View.GONE
                            categoryViewHolder.binding.categoryIconLayout.setPadding(0, 2.dp, 0, 2.dp)
                            categoryImage.currentUrl?.let { url ->
                                categoryViewHolder.binding.categoryIconIv.visibility = View.VISIBLE
                                categoryViewHolder.binding.categoryIconLayout.setPadding(4.dp, 2.dp, 0, 2.dp)
                                // Passes ic_help_icon as the placeholder argument for the icon
                                // load.
                                url.loadImageWithPlaceholder(
                                    categoryViewHolder.binding.categoryIconIv,
                                    R.drawable.ic_help_icon
                                )
                            }
                        } else {
                            // With no image, the icon is hidden and the left padding is zero, the
                            // same as the URL-less case above.
                            categoryViewHolder.binding.categoryIconIv.visibility = View.GONE
                            categoryViewHolder.binding.categoryIconLayout.setPadding(0, 2.dp, 0, 2.dp)
                        }
                    }
                    if (categoryCard.title == null) {
                        // Without a title a recycled view must not keep the previous category's
                        // fields, icon or click.
                        categoryViewHolder.binding.categoryTitle.text = ""
                        categoryViewHolder.binding.categoryPricePerUnit.text = ""
                        categoryViewHolder.binding.categoryHeader.setOnClickListener(null)
                        categoryViewHolder.binding.categoryIconIv.visibility = View.GONE
                    }
                }
            }
            // The holder class that arrives here depends on storeLayoutEnabled, matching the
            // branch taken in onCreateViewHolder.
            VIEW_TYPE_STORE -> {
                // Store-Layout nur wenn aktiviert
                if (storeLayoutEnabled) {
                    val storeViewHolder = viewHolder as StoreItemViewHolder
                    val item = items[position].item

                    if (item != null) {
                        // This per-bind helper is what the card's click listener below calls into.
                        val itemViewHolder = CompactItemViewHolder(
                            item,
                            storeViewHolder.binding,
                            storeViewHolder.changedCallback
                        )

                        // Image laden
                        val imageUrl = item.coverPicture?.currentUrl
                        // Runs on the reused cover view before the new URL, which may be null, is
                        // loaded.
                        storeViewHolder.binding.ivStoreCoverImage.clearImage()
                        imageUrl.loadImage(storeViewHolder.binding.ivStoreCoverImage)

                        // Brand Logo laden und Title logik
                        val brand = item.manufacturerItemProperties.brand
                        // The title is "brand - item" when the brand name is non-empty; otherwise
                        // it is just the item name. A null item name becomes empty text. Example:
                        // brand "Oak" with item "Bread" gives "Oak - Bread"; brand "Oak" with a
                        // null item gives "Oak - "; an empty or null brand name gives "Bread".
                        val titleText = if (brand != null) {
                            // Brand Logo anzeigen
                            storeViewHolder.binding.ivBrandLogo.visibility = View.GONE
                            brand.brandLogo?.currentUrl?.let {
                                storeViewHolder.binding.ivBrandLogo.visibility = View.VISIBLE
                                it.loadImageWithPlaceholder(storeViewHolder.binding.ivBrandLogo, R.drawable.ic_help_icon)
                            }

                            // Title mit Brand Name - Item Name
                            brand.brandName?.let { brandName ->
                                if (brandName.isNotEmpty()) {
                                    "$brandName - ${item.itemName ?: ""}"
                                } else {
                                    item.itemName ?: ""
                                }
                            } ?: item.itemName ?: ""
                        } else {
                            // Kein Brand - nur Item Name
                            storeViewHolder.binding.ivBrandLogo.visibility = View.GONE
                            item.itemName ?: ""
                        }

                        storeViewHolder.binding.itemName.text = titleText

                        // Untertitel (falls vorhanden)
                        item.subtitle?.let {
                            // Any non-null subtitle, even an empty one, makes the view visible; a
                            // null subtitle hides it in the run block.
                            storeViewHolder.binding.cardSubTitle.visibility = View.VISIBLE
                            storeViewHolder.binding.cardSubTitle.text = it
                        } ?: run {
                            storeViewHolder.binding.cardSubTitle.visibility = View.GONE
                        }

                        // Preis
                        val priceText = item.itemPrice.formatPrice(1)
                        storeViewHolder.binding.itemPrice.text = priceText
                        // In-stock prices get teal text and the rest mid gray. isInStock is called
                        // again for the alpha below, so color and fading follow the same test.
                        val priceColor = if (CompactItemViewHolder.isInStock(item)) {
                            h_2.b(storeViewHolder.binding.root.context, R.color.teal_500)
                        } else {
                            h_2.b(storeViewHolder.binding.root.context, R.color.mid_gray)
                        }
                        storeViewHolder.binding.itemPrice.setTextColor(priceColor)

                        // Tags
                        val tags = item.tags
                        // Null or empty tags hide the view without calling setTags. Otherwise
                        // setTags runs, and visibility follows item.tags as re-read after that
                        // call.
                        storeViewHolder.binding.cvTags.apply {
                            if (tags.isNullOrEmpty()) {
                                visibility = View.GONE
                            } else {
                                setTags(item.tags)
                                visibility = if (item.tags.isNullOrEmpty()) View.GONE else View.VISIBLE
                            }
                        }

                        // Original Price (durchgestrichen)
                        val basePrice = item.itemValue
                        // A missing base value, or one of zero minor units, hides the
                        // struck-through price. Example: minorUnits 0 hides it; minorUnits 499
                        // shows formatPrice(1) of it, struck through.
                        if (basePrice == null || basePrice.minorUnits == 0) {
                            storeViewHolder.binding.originalPrice.visibility = View.GONE
                        } else {
                            val basePriceText = basePrice.formatPrice(1)
                            storeViewHolder.binding.originalPrice.visibility = View.VISIBLE
                            storeViewHolder.binding.originalPrice.text = basePriceText
                            // The strike flag is ORed into the existing paint flags, so rebinding
                            // leaves it set; a later item without a base value only hides the
                            // view.
                            storeViewHolder.binding.originalPrice.paintFlags = storeViewHolder.binding.originalPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                        }

                        // Alpha basierend auf Verfügbarkeit
                        val alpha = if (CompactItemViewHolder.isInStock(item)) 1.0f else 0.4f
                        // Out-of-stock items fade these six views to 0.4, and in-stock items reset
                        // them to 1.0, so reused cards regain full opacity. The tags view and the
                        // card layout are not touched.
                        storeViewHolder.binding.ivStoreCoverImage.alpha = alpha
                        storeViewHolder.binding.originalPrice.alpha = alpha
                        storeViewHolder.binding.itemPrice.alpha = alpha
                        storeViewHolder.binding.itemName.alpha = alpha
                        storeViewHolder.binding.cardSubTitle.alpha = alpha
                        storeViewHolder.binding.ivBrandLogo.alpha = alpha

                        // Replaced on every bind; the lambda keeps this bind's itemViewHolder, so
                        // a tap reports the item currently shown.
                        storeViewHolder.binding.cardLayout.setOnClickListener {
                            itemViewHolder.onItemClicked()
                        }
                    }
                } else {
                    // Klassisches Layout
                    val basicViewHolder = viewHolder as ListItemViewHolder
                    val item = items[position].item

                    if (item != null) {
                        // Per-bind click helper for the classic layout, wired to cardInsideLayout
                        // at the end of this branch.
                        val itemViewHolder = BaseItemViewHolder(
                            item,
                            basicViewHolder.binding,
                            basicViewHolder.changedCallback
                        )

                        // Image
                        val imageUrl = item.coverPicture?.currentUrl
                        basicViewHolder.binding.ivStoreCoverImage.clearImage()
                        imageUrl.loadImage(basicViewHolder.binding.ivStoreCoverImage)
                        // The name is set as-is, with no brand prefix and no empty-string
                        // fallback; the brand name goes to tvBrandName instead.
                        basicViewHolder.binding.itemName.text = item.itemName

                        val brand = item.manufacturerItemProperties.brand
                        // With a brand, the logo stays hidden unless it has a URL, and the name
                        // view is shown with brandName even when that is null or empty. Without a
                        // brand, both views are hidden.
                        if (brand != null) {
                            basicViewHolder.binding.ivBrandLogo.visibility = View.GONE
                            brand.brandLogo?.currentUrl?.let {
                                basicViewHolder.binding.ivBrandLogo.visibility = View.VISIBLE
                                it.loadImageWithPlaceholder(basicViewHolder.binding.ivBrandLogo, R.drawable.ic_help_icon)
                            }
                            basicViewHolder.binding.tvBrandName.visibility = View.VISIBLE
                            basicViewHolder.binding.tvBrandName.text = brand.brandName
                        } else {
                            basicViewHolder.binding.ivBrandLogo.visibility = View.GONE
                            basicViewHolder.binding.tvBrandName.visibility = View.GONE
                        }

                        val priceText = item.itemPrice.formatPrice(1)
                        basicViewHolder.binding.itemPrice.text = priceText

                        // The classic layout uses turquoise for in-stock prices. isInStock is
                        // evaluated three times in this branch on the same item.
                        val priceColor = if (BaseItemViewHolder.isInStock(item)) {
                            h_2.b(basicViewHolder.binding.root.context, R.color.turquoise_500)
                        } else {
                            h_2.b(basicViewHolder.binding.root.context, R.color.mid_gray)
                        }
                        basicViewHolder.binding.itemPrice.setTextColor(priceColor)

                        val inStock = BaseItemViewHolder.isInStock(item)
                        val context = basicViewHolder.binding.root.context
                        // a_2.b returns a nullable drawable for the resource. mutate() before
                        // setTint keeps the tint on this instance, rather than on state shared
                        // with other drawables loaded from the same resource.
                        val backgroundDrawable = a_2.b(context, R.drawable.background_received_message)
                        val discounted = item.manufacturerItemProperties.isDiscounted

                        // The badge is blue gray only when isDiscounted is true and the item is in
                        // stock. Otherwise it is orange: when not discounted, when out of stock,
                        // or when the flag is null. Example: discounted true but out of stock
                        // gives orange_900.
                        if (discounted != null) {
                            val isDiscounted: Boolean = discounted
                            backgroundDrawable?.mutate()?.apply {
                                setTint(
                                    if (isDiscounted && inStock) {
                                        h_2.b(context, R.color.blue_gray_200)
                                    } else {
                                        h_2.b(context, R.color.orange_900)
                                    }
                                )
                            }
                        } else {
                            backgroundDrawable?.mutate()?.setTint(h_2.b(context, R.color.orange_900))
                        }
                        // Assigned on every bind, so a reused badge always gets this item's newly
                        // tinted drawable, or null if a_2.b returned null.
                        basicViewHolder.binding.priceDifference.background = backgroundDrawable

                        val tags = item.tags
                        // Same tag rule as the store layout: null or empty hides the view without
                        // calling setTags.
                        if (tags.isNullOrEmpty()) {
                            basicViewHolder.binding.cvTags.visibility = View.GONE
                        } else {
                            val anyTags = item.tags
                            basicViewHolder.binding.cvTags.setTags(anyTags)
                            basicViewHolder.binding.cvTags.visibility = if (anyTags.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }

                        val basePrice = item.itemValue
                        // Same missing-or-zero rule as the store layout's original price, but
                        // shown in perPieceBagPrice with the strike flag ORed in.
                        if (basePrice == null || basePrice.minorUnits == 0) {
                            basicViewHolder.binding.perPieceBagPrice.visibility = View.GONE
                        } else {
                            val basePriceText = basePrice.formatPrice(1)
                            basicViewHolder.binding.perPieceBagPrice.visibility = View.VISIBLE
                            basicViewHolder.binding.perPieceBagPrice.text = basePriceText
                            basicViewHolder.binding.perPieceBagPrice.paintFlags = basicViewHolder.binding.perPieceBagPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                        }

                        // Only the cover image and the struck price fade here; the name, price and
                        // brand views keep their alpha.
                        val alpha = if (BaseItemViewHolder.isInStock(item)) 1.0f else 0.4f
                        basicViewHolder.binding.ivStoreCoverImage.alpha = alpha
                        basicViewHolder.binding.perPieceBagPrice.alpha = alpha

                        // The tap target here is cardInsideLayout, not the whole-card layout used
                        // by the store branch.
                        basicViewHolder.binding.cardInsideLayout.setOnClickListener {
                            itemViewHolder.onItemClicked()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each binding is inflated from the parent's context. Category ids get a category holder;
     * store ids and any unknown id get an item holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CATEGORY -> {
                CategoryViewHolder(
                    CategoryCardBinding.inflate(LayoutInflater.from(parent.context)),
                    itemChangedCallback
                )
            }
            // This uses the same storeLayoutEnabled flag that onBindViewHolder casts with, so the
            // two choices always agree.
            VIEW_TYPE_STORE -> {
                if (storeLayoutEnabled) {
                    StoreItemViewHolder(
                        CompactItemBinding.inflate(LayoutInflater.from(parent.context)),
                        itemChangedCallback
                    )
                } else {
                    ListItemViewHolder(
                        BaseItemBinding.inflate(LayoutInflater.from(parent.context)),
                        itemChangedCallback
                    )
                }
            }
            else -> {
                // Fallback für unbekannte ViewTypes
                ListItemViewHolder(
                    BaseItemBinding.inflate(LayoutInflater.from(parent.context)),
                    itemChangedCallback
                )
            }
        }
    }
}
