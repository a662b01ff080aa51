package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.app.tgtg.R

/** The rating section of the item screen; inflated into its module view. */
class ItemRatingModuleBinding(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemRatingModuleBinding =
            ItemRatingModuleBinding(attachItemviewModule(inflater, R.layout.itemview_rating_module, parent) as LinearLayout)
    }
}

/** The packaging section of the item screen; inflated into its module view. */
class PackagingInfoModuleBinding(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): PackagingInfoModuleBinding =
            PackagingInfoModuleBinding(attachItemviewModule(inflater, R.layout.itemview_packaging_module, parent) as LinearLayout)
    }
}

/** The sold-out section of the item screen; inflated into its module view. */
class SoldOutStateModuleBinding(val root: LinearLayout) {
    val favoriteIcon: com.app.tgtg.customview.FavoriteIconView = root.findViewById(R.id.itemview_sold_out_favorite)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SoldOutStateModuleBinding =
            SoldOutStateModuleBinding(attachItemviewModule(inflater, R.layout.itemview_sold_out_module, parent) as LinearLayout)
    }
}

/** Inflates [layout] and adds it to [parent]; returns the inflated root. */
internal fun attachItemviewModule(inflater: LayoutInflater, layout: Int, parent: ViewGroup): View {
    val view = inflater.inflate(layout, parent, false)
    parent.addView(view)
    return view
}
