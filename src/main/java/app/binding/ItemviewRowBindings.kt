package app.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.viewbinding.BindingInflater
import com.app.tgtg.R

/** A category header row of an item list. */
class CategoryCardBinding(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CategoryCardBinding =
            CategoryCardBinding(inflater.inflate(R.layout.itemview_category_card, null, false) as LinearLayout)
    }
}

/** A highlighted item row of the delivery feed. */
class HighlightedItemBinding(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HighlightedItemBinding =
            HighlightedItemBinding(inflater.inflate(R.layout.itemview_highlighted_item, null, false) as LinearLayout)
    }
}

/** A list-style item row of the delivery feed. */
class ItemListBinding(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemListBinding =
            ItemListBinding(inflater.inflate(R.layout.itemview_item_list_row, null, false) as LinearLayout)
    }
}

/** An item row of the delivery feed. */
class ItemBinding(override val root: LinearLayout) : BindingInflater(root) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemBinding =
            ItemBinding(inflater.inflate(R.layout.itemview_item_row, null, false) as LinearLayout)
    }
}

/** An item detail row of the delivery feed. */
class ItemDetailBinding(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemDetailBinding =
            ItemDetailBinding(inflater.inflate(R.layout.itemview_item_detail_row, null, false) as LinearLayout)
    }
}

/** A store row of an item list in the classic layout. */
class BaseItemBinding(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BaseItemBinding =
            BaseItemBinding(inflater.inflate(R.layout.itemview_base_item, null, false) as LinearLayout)
    }
}

/** A plain row of the delivery feed. */
class PlainItemBinding(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PlainItemBinding =
            PlainItemBinding(inflater.inflate(R.layout.itemview_plain_item, null, false) as LinearLayout)
    }
}

/** A row of the delivery feed bound by its position. */
class PositionItemBinding(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PositionItemBinding =
            PositionItemBinding(inflater.inflate(R.layout.itemview_position_item, null, false) as LinearLayout)
    }
}

/** A store row of an item list in the compact store layout. */
class CompactItemBinding(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CompactItemBinding =
            CompactItemBinding(inflater.inflate(R.layout.itemview_compact_item, null, false) as LinearLayout)
    }
}
