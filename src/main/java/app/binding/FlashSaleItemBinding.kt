/*
 * Binds the views of a flash sale card once, at construction, by looking up each id under the root
 * passed to the base class. The logo and the flash badge get nested holders that search only
 * inside their own subviews. A few fields are second names for views already found, so callers
 * that expect either name share the same view.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.viewbinding.BindingInflater
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView

/** A flash sale card of an item list (layout uikit_flash_sale_item). */
class FlashSaleItemBinding(root: View) : BindingInflater(root) {
    val space: View = root.findViewById(R.id.uikit_fs_space)
    val clContainer: ViewGroup = root.findViewById(R.id.uikit_fs_container)
    val storeCoverImage: ImageView = root.findViewById(R.id.uikit_fs_cover)
    val storeLogo: LogoBinding = LogoBinding(root.findViewById(R.id.uikit_fs_logo))
    val flashIcon: FlashIconBinding = FlashIconBinding(root.findViewById(R.id.uikit_fs_flash_icon))
    val favIcon: FavoriteIconView = root.findViewById(R.id.uikit_fs_fav)
    /**
     * This is a getter, not a second lookup: it always returns the same view as favIcon.
     */
    val favoriteIcon: FavoriteIconView
        get() = favIcon
    val inactiveOverlay: View = root.findViewById(R.id.uikit_fs_inactive_overlay)
    val storeNameText: TextView = root.findViewById(R.id.uikit_fs_store_name)
    val itemName: TextView = root.findViewById(R.id.uikit_fs_item_name)
    val captionText: TextView = root.findViewById(R.id.uikit_fs_caption)
    val subtitleText: TextView = root.findViewById(R.id.uikit_fs_subtitle)
    val footnoteText: TextView = root.findViewById(R.id.uikit_fs_footnote)
    val timerBackground: View = root.findViewById(R.id.uikit_fs_timer_background)
    val collectWithinTitle: TextView = root.findViewById(R.id.uikit_fs_collect_within)
    /**
     * This must stay above textView, which copies this property because initializers run in
     * declaration order. Declared after textView, it would leave textView holding null.
     */
    val tvTimer: TextView = root.findViewById(R.id.uikit_fs_timer)
    /** The countdown text that the timer's collector writes into: [tvTimer]. */
    @JvmField
    val textView: TextView = tvTimer
    val collectTimer: TextView = root.findViewById(R.id.uikit_fs_collect_timer)
    val outOfTime: TextView = root.findViewById(R.id.uikit_fs_out_of_time)
    val distanceText: TextView = root.findViewById(R.id.uikit_fs_distance)
    val priceText: TextView = root.findViewById(R.id.uikit_fs_price)

    /** The store logo of the card. */
    class LogoBinding(val root: View) {
        // The lookup starts from the logo subview, so this id only has to be found inside that
        // subtree.
        val ivStoreLogo: ImageView = root.findViewById(R.id.uikit_fs_logo_image)
    }

    /** The flash badge, with the images shown while the sale is out of time. */
    class FlashIconBinding(val root: View) {
        val ivFlashDisabled: ImageView = root.findViewById(R.id.uikit_fs_flash_disabled)
        val ivSeltaRiaRimDisabled: ImageView = root.findViewById(R.id.uikit_fs_rim_disabled)
    }

    companion object {
        /**
         * attachToParent goes straight to LayoutInflater, and whatever view it returns becomes the
         * root for every lookup.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FlashSaleItemBinding =
            FlashSaleItemBinding(inflater.inflate(R.layout.uikit_flash_sale_item, parent, attachToParent))
    }
}
