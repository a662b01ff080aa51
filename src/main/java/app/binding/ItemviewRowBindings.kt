/*
 * Holds row bindings for item lists and the delivery feed: category header, highlighted,
 * list-style, full item, detail, classic, plain, position and compact rows. Each class takes the
 * row's LinearLayout root and finds its views by id right away. A companion inflate creates the
 * row's own layout and casts its root to LinearLayout. ItemBinding alone extends BindingInflater
 * and lets callers choose a parent and attachment. Several rows expose the root again as itemCard,
 * so feed code can treat the whole row as the card.
 */
package app.binding

import com.app.tgtg.customview.TagContainerView
import com.app.tgtg.customview.FavoriteIconView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.viewbinding.BindingInflater
import app.rating.NpsRatingView
import com.app.tgtg.R

/** A category header row of an item list. */
class CategoryCardBinding(val root: LinearLayout) {
    /**
     * All lookups run in the constructor, so the binding is ready as soon as inflate returns, and
     * later binds reuse these references without searching again.
     */
    val categoryHeader: View = root.findViewById(R.id.items_cat_header)
    val categoryTitle: TextView = root.findViewById(R.id.items_cat_title)
    val categoryPricePerUnit: TextView = root.findViewById(R.id.items_cat_price_per_unit)
    val categoryIconLayout: View = root.findViewById(R.id.items_cat_icon_layout)
    val categoryIconIv: ImageView = root.findViewById(R.id.items_cat_icon)

    /**
     * The cast requires itemview_category_card's root element to be a LinearLayout; any other root
     * throws ClassCastException here. With no parent, the root's layout_ attributes become layout
     * params only once the row is added to a list.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CategoryCardBinding =
            CategoryCardBinding(inflater.inflate(R.layout.itemview_category_card, null, false) as LinearLayout)
    }
}

/** A highlighted item row of the delivery feed. */
class HighlightedItemBinding(val root: LinearLayout) {
    /**
     * itemCard is the row root itself, not a lookup, so a click listener or styling set on it
     * covers the whole row.
     */
    val itemCard: View = root
    val ivStoreCoverImage: ImageView = root.findViewById(R.id.delivery_hl_cover)
    val ivBrandLogo: ImageView = root.findViewById(R.id.delivery_hl_brand_logo)
    val tvItemName: TextView = root.findViewById(R.id.delivery_hl_name)
    val tvOriginalPrice: TextView = root.findViewById(R.id.delivery_hl_original_price)
    val tvPrice: TextView = root.findViewById(R.id.delivery_hl_price)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HighlightedItemBinding =
            HighlightedItemBinding(inflater.inflate(R.layout.itemview_highlighted_item, null, false) as LinearLayout)
    }
}

/** A list-style item row of the delivery feed. */
class ItemListBinding(val root: LinearLayout) {
    /**
     * As in HighlightedItemBinding, the card is the root. Original and current price sit in
     * separate text views.
     */
    val itemCard: View = root
    val ivStoreCoverImage: ImageView = root.findViewById(R.id.delivery_lr_cover)
    val ivBrandLogo: ImageView = root.findViewById(R.id.delivery_lr_brand_logo)
    val cardTitle: TextView = root.findViewById(R.id.delivery_lr_title)
    val cardSubTitle: TextView = root.findViewById(R.id.delivery_lr_subtitle)
    val tvItemProperty: TextView = root.findViewById(R.id.delivery_lr_property)
    val cvTags: TagContainerView = root.findViewById(R.id.delivery_lr_tags)
    val tvOriginalPrice: TextView = root.findViewById(R.id.delivery_lr_original_price)
    val tvPrice: TextView = root.findViewById(R.id.delivery_lr_price)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemListBinding =
            ItemListBinding(inflater.inflate(R.layout.itemview_item_list_row, null, false) as LinearLayout)
    }
}

/** An item row of the delivery feed. */
class ItemBinding(override val root: LinearLayout) : BindingInflater(root) {
    // The item card's views (ItemCardBinder).
    val ivStoreCoverImage: ImageView = root.findViewById(R.id.items_row_cover)
    /**
     * root overrides the BindingInflater property and is also passed to the base constructor, so
     * the base class and this class share one view. These items_row lookups cover the card's
     * cover, logo, favourite icon, names, tags, pickup time, rating, distance and prices.
     */
    val ivStoreLogo: ImageView = root.findViewById(R.id.items_row_logo)
    val favIcon: FavoriteIconView = root.findViewById(R.id.items_row_favorite)
    val dynamicPricingImageView: ImageView = root.findViewById(R.id.items_row_dynamic_price)
    val itemDetails: View = root.findViewById(R.id.items_row_details)
    val tvStoreName: TextView = root.findViewById(R.id.items_row_store_name)
    val tvItemName: TextView = root.findViewById(R.id.items_row_item_name)
    val cvTags: TagContainerView = root.findViewById(R.id.items_row_tags)
    val tvPickupTime: TextView = root.findViewById(R.id.items_row_pickup_time)
    val ratingIcon: ImageView = root.findViewById(R.id.items_row_rating_icon)
    val itemRating: TextView = root.findViewById(R.id.items_row_rating)
    val space: View = root.findViewById(R.id.items_row_space)
    val distanceSeparator: View = root.findViewById(R.id.items_row_distance_separator)
    val distance: TextView = root.findViewById(R.id.items_row_distance)
    val tvOriginalPrice: TextView = root.findViewById(R.id.items_row_original_price)
    val tvPrice: TextView = root.findViewById(R.id.items_row_price)
    // The delivery feed's views of the card (DeliveryItemAdapter).
    val itemCard: View = root
    /**
     * These lookups use the same root as the card views above, so both sets of ids must exist in
     * itemview_item_row.
     */
    val ivBrandLogo: ImageView = root.findViewById(R.id.items_row_brand_logo)
    val tvBrandName: TextView = root.findViewById(R.id.items_row_brand_name)
    val priceBadge: View = root.findViewById(R.id.items_row_price_badge)

    companion object {
        // By default the row is inflated with no parent and no attachment. If attachToParent is
        // true with a parent, LayoutInflater returns the parent, so the cast then needs the parent
        // itself to be a LinearLayout, and the binding wraps the parent.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemBinding =
            ItemBinding(inflater.inflate(R.layout.itemview_item_row, parent, attachToParent) as LinearLayout)
    }
}

/** An item detail row of the delivery feed. */
class ItemDetailBinding(val root: LinearLayout) {
    /**
     * This row exposes only its root; no child views are looked up.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemDetailBinding =
            ItemDetailBinding(inflater.inflate(R.layout.itemview_item_detail_row, null, false) as LinearLayout)
    }
}

/** A store row of an item list in the classic layout. */
class BaseItemBinding(val root: LinearLayout) {
    /**
     * Here the card is a child found by id, unlike rows where the card is the root. The price is
     * split into three texts: the difference, the per-piece price and the full price.
     */
    val cardInsideLayout: View = root.findViewById(R.id.items_base_card)
    val ivStoreCoverImage: ImageView = root.findViewById(R.id.items_base_cover)
    val ivBrandLogo: ImageView = root.findViewById(R.id.items_base_brand_logo)
    val tvBrandName: TextView = root.findViewById(R.id.items_base_brand_name)
    val itemName: TextView = root.findViewById(R.id.items_base_name)
    val cvTags: TagContainerView = root.findViewById(R.id.items_base_tags)
    val priceDifference: TextView = root.findViewById(R.id.items_base_price_difference)
    val perPieceBagPrice: TextView = root.findViewById(R.id.items_base_per_piece_price)
    val itemPrice: TextView = root.findViewById(R.id.items_base_price)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BaseItemBinding =
            BaseItemBinding(inflater.inflate(R.layout.itemview_base_item, null, false) as LinearLayout)
    }
}

/** A plain row of the delivery feed: the satisfaction survey. */
class PlainItemBinding(val root: LinearLayout) {
    /**
     * The row's only named child is the NPS rating view.
     */
    val npsRatingView: NpsRatingView = root.findViewById(R.id.delivery_nps_rating)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PlainItemBinding =
            PlainItemBinding(inflater.inflate(R.layout.itemview_plain_item, null, false) as LinearLayout)
    }
}

/** A row of the delivery feed bound by its position: the story card. */
class PositionItemBinding(val root: LinearLayout) {
    /**
     * Only the about layout is looked up inside this row.
     */
    val aboutLayout: View = root.findViewById(R.id.delivery_about_layout)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PositionItemBinding =
            PositionItemBinding(inflater.inflate(R.layout.itemview_position_item, null, false) as LinearLayout)
    }
}

/** A store row of an item list in the compact store layout. */
class CompactItemBinding(val root: LinearLayout) {
    /**
     * As in BaseItemBinding, the card is a child view, here cardLayout. Prices appear as original
     * and current.
     */
    val cardLayout: View = root.findViewById(R.id.items_compact_card)
    val ivStoreCoverImage: ImageView = root.findViewById(R.id.items_compact_cover)
    val ivBrandLogo: ImageView = root.findViewById(R.id.items_compact_brand_logo)
    val itemName: TextView = root.findViewById(R.id.items_compact_name)
    val cardSubTitle: TextView = root.findViewById(R.id.items_compact_subtitle)
    val cvTags: TagContainerView = root.findViewById(R.id.items_compact_tags)
    val originalPrice: TextView = root.findViewById(R.id.items_compact_original_price)
    val itemPrice: TextView = root.findViewById(R.id.items_compact_price)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CompactItemBinding =
            CompactItemBinding(inflater.inflate(R.layout.itemview_compact_item, null, false) as LinearLayout)
    }
}
