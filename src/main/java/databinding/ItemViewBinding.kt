/*
 * Wraps the inflated item screen layout and looks up each view by id once, as the properties
 * initialise from top to bottom; a view whose id is missing or whose type differs fails
 * construction rather than a later access. Some properties are the same view under another name:
 * priceTag and priceView are itemInfoModule, and toolTipLayout wraps favoriteTooltipContainer. As
 * a ViewBinding, it gives the layout root through getRoot.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView
import com.app.tgtg.activities.itemview.modules.ItemInfoModuleView
import com.app.tgtg.activities.itemview.modules.ItemRatingModuleView
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp
import com.app.tgtg.activities.itemview.modules.PackagingInfoModuleView
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.TagContainerView

/** Views of itemview_activity_item, the item screen (ItemViewActivity). */
class ItemViewBinding(private val rootView: View) : ViewBinding {
    /**
     * The view passed in, which inflate takes from itemview_activity_item with no parent.
     */
    override fun getRoot(): View = rootView

    val motionLayout: MotionLayout = rootView.findViewById(R.id.itemview_motion_layout)
    val toolbar: View = rootView.findViewById(R.id.itemview_toolbar)
    val collapsedHeader: View = rootView.findViewById(R.id.itemview_collapsed_header)
    val closeButton: View = rootView.findViewById(R.id.itemview_close_button)
    val shareButton: View = rootView.findViewById(R.id.itemview_share_button)
    val favoriteIcon: FavoriteIconView = rootView.findViewById(R.id.itemview_favorite_icon)
    val coverImage: ImageView = rootView.findViewById(R.id.itemview_cover_image)
    val tagText: TextView = rootView.findViewById(R.id.itemview_tag_text)
    val ivStoreLogo: ImageView = rootView.findViewById(R.id.itemview_store_logo)
    val storeName: TextView = rootView.findViewById(R.id.itemview_store_name)
    val storeBranchName: TextView = rootView.findViewById(R.id.itemview_store_branch_name)
    /**
     * A separate view from favoriteIcon, found by its own id.
     */
    val itemViewFavIcon: FavoriteIconView = rootView.findViewById(R.id.itemview_fav_icon)
    /**
     * Declared before toolTipLayout because that initialiser reads it, and initialisers run in
     * declaration order.
     */
    val favoriteTooltipContainer: View = rootView.findViewById(R.id.itemview_favorite_tooltip)
    /** The add-to-favourites tooltip's part of the screen: [ToolTipLayout.toolTip] is the tooltip. */
    val toolTipLayout = ToolTipLayout(favoriteTooltipContainer)

    /**
     * Holds only the view it is given; its place among the properties does not change their order
     * of initialisation.
     */
    class ToolTipLayout(val toolTip: View)
    val ibShare: View = rootView.findViewById(R.id.itemview_ib_share)
    val cvTags: TagContainerView = rootView.findViewById(R.id.itemview_tags)

    /** The name, price, rating and pickup section; the price tag is the same module. */
    val itemInfoModule: ItemInfoModuleView = rootView.findViewById(R.id.itemview_info_module)
    /**
     * The same object as itemInfoModule, not a second lookup, so a call through priceTag,
     * priceView or itemInfoModule reaches one view.
     */
    val priceTag: ItemInfoModuleView = itemInfoModule
    val priceView: ItemInfoModuleView = itemInfoModule
    /**
     * Typed as a plain View, so a caller must cast it to use anything beyond View's own methods.
     */
    val expandableTextView: View = rootView.findViewById(R.id.itemview_expandable_text)
    val addressModule: ItemAddressModuleView = rootView.findViewById(R.id.itemview_address_module)
    val descriptionModule: DescriptionModuleView = rootView.findViewById(R.id.itemview_description)
    val ratingView: ItemRatingModuleView = rootView.findViewById(R.id.itemview_rating)
    val packagingView: PackagingInfoModuleView = rootView.findViewById(R.id.itemview_packaging)
    val soldOutView: SoldOutStateModuleView = rootView.findViewById(R.id.itemview_sold_out)
    val errorView: GenericErrorView = rootView.findViewById(R.id.itemview_error_view)

    val expirationTimerText: TextView = rootView.findViewById(R.id.itemview_expiration_timer)
    val timerBanner: View = rootView.findViewById(R.id.itemview_timer_banner)
    val bannerTimerText: TextView = rootView.findViewById(R.id.itemview_banner_timer_text)
    val bottomContainer: View = rootView.findViewById(R.id.itemview_bottom_container)
    val bottomBar: View = rootView.findViewById(R.id.itemview_bottom_bar)
    val btnPositive: Button = rootView.findViewById(R.id.itemview_btn_positive)
    val loadingView: View = rootView.findViewById(R.id.itemview_loading)

    /** The recommendations bar that slides in when the item is sold out. */
    val bottomNav: View = rootView.findViewById(R.id.itemview_bottom_nav)
    val bottomNavShadow: View = rootView.findViewById(R.id.itemview_bottom_nav_shadow)
    val bottomNavLayout: View = rootView.findViewById(R.id.itemview_bottom_nav_layout)
    /** The bottom bar's title; it fades in once the bar has slid up. */
    val titleText: TextView = rootView.findViewById(R.id.itemview_activity_title_text)
    val hintText: TextView = rootView.findViewById(R.id.itemview_hint_text)
    /**
     * nearByStoresBottomView is a plain View, while nearByStoresView below is the stores module
     * itself, found by its own id.
     */
    val nearByStoresBottomView: View = rootView.findViewById(R.id.itemview_nearby_bottom)
    val nearByStoresView: NearByStoresModuleViewExp = rootView.findViewById(R.id.itemview_nearby_stores)

    companion object {
        // Inflates with no parent and without attaching, so the caller places the root, for
        // example with setContentView; the root's layout attributes have no parent to resolve
        // against.
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemViewBinding =
            ItemViewBinding(inflater.inflate(R.layout.itemview_activity_item, null, false))
    }
}
