/*
 * Holds the manufacturer item screen: a MotionLayout with a scrolling body, back and share
 * buttons, three action buttons, an overlay, a bottom bar with its shadow, the cover image,
 * header, brand logo, loading view and title. The item's own texts, prices, tags and FAQ live in a
 * nested DetailsContentBinding built over the details content view. The screen's views and the
 * details' views are therefore found by two separate sets of lookups from different starting
 * views.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.R
import com.app.tgtg.customview.ExpandableTextView

/** The manufacturer item screen (layout orders_item_details): collapsing cover, details and bottom bar. */
class ItemDetailsBinding(val root: View) {
    /**
     * Each lookup here starts from root and searches the whole inflated tree. If an id occurred
     * twice, findViewById would return only its first match.
     */
    val motionLayoutMnu: MotionLayout = root.findViewById(R.id.orders_idb_motion_layout_mnu)
    val scrollView: NestedScrollView = root.findViewById(R.id.orders_idb_scroll_view)
    val ibBackMnu: ImageButton = root.findViewById(R.id.orders_idb_ib_back_mnu)
    val ibShareMnu: ImageButton = root.findViewById(R.id.orders_idb_ib_share_mnu)
    /**
     * btnPositiveMnu, btnReserve and buyButton are three distinct views. Showing, hiding or wiring
     * one leaves the other two untouched.
     */
    val btnPositiveMnu: Button = root.findViewById(R.id.orders_idb_btn_positive_mnu)
    val btnReserve: Button = root.findViewById(R.id.orders_idb_btn_reserve)
    val overlayView: View = root.findViewById(R.id.orders_idb_overlay_view)
    val bottomNavLayoutMnu: View = root.findViewById(R.id.orders_idb_bottom_nav_layout_mnu)
    val bottomNavMnu: View = root.findViewById(R.id.orders_idb_bottom_nav_mnu)
    val bottomNavShadowMnu: View = root.findViewById(R.id.orders_idb_bottom_nav_shadow_mnu)
    val buyButton: Button = root.findViewById(R.id.orders_idb_buy_button)
    val coverImageMnu: ImageView = root.findViewById(R.id.orders_idb_cover_image_mnu)
    val headerLayout: View = root.findViewById(R.id.orders_idb_header_layout)
    val ivBrandLogo: ImageView = root.findViewById(R.id.orders_idb_iv_brand_logo)
    val loadingView: View = root.findViewById(R.id.orders_idb_loading_view)
    val titleTv: TextView = root.findViewById(R.id.orders_idb_title_tv)
    /**
     * Built eagerly together with the outer binding. Its lookups start from the details content
     * view, so they only find views inside that subtree.
     */
    val detailsContent: DetailsContentBinding = DetailsContentBinding(root.findViewById(R.id.orders_idb_details_content))

    /** The item's details under the cover. */
    class DetailsContentBinding(val root: View) {
        // Several details come in pairs: dietContainer and dietContainerMnu, priceTvFreeDelivery
        // and priceTvNormal, smileyIv and smileyScaleIv. Each pair is two separate views, and
        // which one shows is decided by the code that fills them.
        val descriptionTv: ExpandableTextView = root.findViewById(R.id.orders_idb_description_tv)
        val dietContainer: View = root.findViewById(R.id.orders_idb_diet_container)
        val dietContainerMnu: View = root.findViewById(R.id.orders_idb_diet_container_mnu)
        val dietTv: TextView = root.findViewById(R.id.orders_idb_diet_tv)
        val estimatedDeliveryTv: TextView = root.findViewById(R.id.orders_idb_estimated_delivery_tv)
        val faqContainer: LinearLayout = root.findViewById(R.id.orders_idb_faq_container)
        val faqTitleTv: TextView = root.findViewById(R.id.orders_idb_faq_title_tv)
        val freeDeliveryTv: TextView = root.findViewById(R.id.orders_idb_free_delivery_tv)
        val itemNameTv: TextView = root.findViewById(R.id.orders_idb_item_name_tv)
        val mainContentLayout: View = root.findViewById(R.id.orders_idb_main_content_layout)
        val parcelIv: ImageView = root.findViewById(R.id.orders_idb_parcel_iv)
        val preDiscountLayout: View = root.findViewById(R.id.orders_idb_pre_discount_layout)
        val preDiscountPriceTv: TextView = root.findViewById(R.id.orders_idb_pre_discount_price_tv)
        val priceTvFreeDelivery: TextView = root.findViewById(R.id.orders_idb_price_tv_free_delivery)
        val priceTvNormal: TextView = root.findViewById(R.id.orders_idb_price_tv_normal)
        val productCountTv: TextView = root.findViewById(R.id.orders_idb_product_count_tv)
        val smileyIv: ImageView = root.findViewById(R.id.orders_idb_smiley_iv)
        val smileyScaleIv: ImageView = root.findViewById(R.id.orders_idb_smiley_scale_iv)
        val soldTodayLayout: View = root.findViewById(R.id.orders_idb_sold_today_layout)
        val tagLayout: View = root.findViewById(R.id.orders_idb_tag_layout)
        val tagLeaf1: ImageView = root.findViewById(R.id.orders_idb_tag_leaf1)
        val tagLeaf2: ImageView = root.findViewById(R.id.orders_idb_tag_leaf2)
        val tagTv: TextView = root.findViewById(R.id.orders_idb_tag_tv)
        val thirdLineLayout: View = root.findViewById(R.id.orders_idb_third_line_layout)
        val tvBrandName: TextView = root.findViewById(R.id.orders_idb_tv_brand_name)
        val valueTv: TextView = root.findViewById(R.id.orders_idb_value_tv)
    }

    /**
     * Inflates without a parent, so the screen's root gets no layout params from a container until
     * the caller attaches it.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemDetailsBinding =
            ItemDetailsBinding(inflater.inflate(R.layout.orders_item_details, null, false))
    }
}
