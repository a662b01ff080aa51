package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView

/** A flash sale card of the flash sales list (layout orders_flash_sale_card). */
class FilterBinding(val root: View) {
    val space: View = root.findViewById(R.id.orders_fsc_space)
    val card: View = root.findViewById(R.id.orders_fsc_card)
    val contentLayout: View = root.findViewById(R.id.orders_fsc_content)
    val storeCoverImage: ImageView = root.findViewById(R.id.orders_fsc_cover)
    val storeLogo: LogoBinding = LogoBinding(root.findViewById(R.id.orders_fsc_logo))
    val favIcon: FavoriteIconView = root.findViewById(R.id.orders_fsc_fav)
    val inactiveOverlay: View = root.findViewById(R.id.orders_fsc_inactive_overlay)
    val storeName: TextView = root.findViewById(R.id.orders_fsc_store_name)
    val itemName: TextView = root.findViewById(R.id.orders_fsc_item_name)
    val distance: TextView = root.findViewById(R.id.orders_fsc_distance)
    val priceText: TextView = root.findViewById(R.id.orders_fsc_price)
    val collectWithinTitle: TextView = root.findViewById(R.id.orders_fsc_collect_within)
    val collectTimer: TextView = root.findViewById(R.id.orders_fsc_collect_timer)
    val outOfTime: TextView = root.findViewById(R.id.orders_fsc_out_of_time)

    /** The names the discover flash-sales cards use for [itemName], [priceText] and [contentLayout]. */
    val name: TextView
        get() = itemName
    val price: TextView
        get() = priceText
    val backgroundLayout: View
        get() = contentLayout
    /** The countdown text that the timer's updater writes into: [collectTimer]. */
    @JvmField
    val textView: TextView = collectTimer

    /** The store logo, with the images shown while the sale is out of time. */
    class LogoBinding(val root: View) {
        val ivStoreLogo: ImageView = root.findViewById(R.id.orders_fsc_logo_image)
        val ivFlashDisabled: ImageView = root.findViewById(R.id.orders_fsc_flash_disabled)
        val ivSeltaRiaRimDisabled: ImageView = root.findViewById(R.id.orders_fsc_rim_disabled)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FilterBinding =
            FilterBinding(inflater.inflate(R.layout.orders_flash_sale_card, parent, false))
    }
}
