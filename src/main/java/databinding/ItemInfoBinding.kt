/*
 * Inflates the item-info section into a given parent and looks up its views by id at construction,
 * in the order they are declared.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/** The item screen's name, price, rating and pickup-time section. */
class ItemInfoBinding(val root: LinearLayout) {
    val name: TextView = root.findViewById(R.id.itemview_info_name)
    val priceLayout: LinearLayout = root.findViewById(R.id.itemview_info_price_layout)
    val price: TextView = root.findViewById(R.id.itemview_info_price)
    val tvOldPrice: TextView = root.findViewById(R.id.itemview_info_old_price)
    val ivDynamicPricingAnimated: LottieAnimationView = root.findViewById(R.id.itemview_info_dynamic_pricing)
    val llRating: LinearLayout = root.findViewById(R.id.itemview_info_rating)
    /**
     * The rating value, the rating count and the no-rating text are separate views, and choosing
     * which of them shows is left to the caller.
     */
    val ratingValue: TextView = root.findViewById(R.id.itemview_info_rating_value)
    val ratingCount: TextView = root.findViewById(R.id.itemview_info_rating_count)
    val tvNoRating: TextView = root.findViewById(R.id.itemview_info_no_rating)
    val timeInfoLayout: LinearLayout = root.findViewById(R.id.itemview_info_time_layout)
    val collectText: TextView = root.findViewById(R.id.itemview_info_collect_text)
    val pickupDay: TextView = root.findViewById(R.id.itemview_info_pickup_day)
    val pickupTime: TextView = root.findViewById(R.id.itemview_info_pickup_time)
    val expandButton: View = root.findViewById(R.id.itemview_info_expand_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemInfoBinding {
            // Passing parent gives the root layout params from that parent, while attachToRoot
            // false returns the section's own root; that root must be a LinearLayout for the cast
            // to succeed.
            val view = inflater.inflate(R.layout.itemview_item_info, parent, false) as LinearLayout
            // Appends the section as the parent's last child, so calling inflate twice adds two
            // sections.
            parent.addView(view)
            return ItemInfoBinding(view)
        }
    }
}
