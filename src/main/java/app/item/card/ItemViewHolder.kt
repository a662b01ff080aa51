/*
 * Holds the subviews of one item_list card, each looked up by id once, when the holder is created.
 * ItemListAdapter reads these fields on every bind instead of searching the view tree again. Each
 * field has a non-null declared type.
 */
package app.item.card

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.customview.TagContainerView

/**
 * Each lookup runs in the constructor. A missing id makes the non-null assignment throw there, and
 * a view of another class makes the assignment fail with a cast error.
 */
class ItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val storeNameText: TextView = rootView.findViewById(R.id.store)
    val pickupDescriptionText: TextView = rootView.findViewById(R.id.pickup_description)
    val priceText: TextView = rootView.findViewById(R.id.price_current)
    val originalPriceText: TextView = rootView.findViewById(R.id.price_original)
    val favoriteIcon: FavoriteIconView = rootView.findViewById(R.id.favorite_icon)
    val dynamicPriceIcon:AppCompatImageView = rootView.findViewById(R.id.dynamicPriceIcon)
    val ratingIcon:ImageView = rootView.findViewById(R.id.star_icon)
    val ratingText:TextView = rootView.findViewById(R.id.rating_count)
    val ratingLeftDivider:View = rootView.findViewById(R.id.left_divider)
    val ratingRightDivider:View = rootView.findViewById(R.id.right_divider)
    val pickupIntervalText: TextView = rootView.findViewById(R.id.pickup_interval)
    val distanceText: TextView = rootView.findViewById(R.id.distance)
    val coverImage: ImageView = rootView.findViewById(R.id.cover_image)
    val contentLayout:LinearLayout =  rootView.findViewById(R.id.content_layout)
    val logoImage: ImageView = rootView.findViewById(R.id.logo_image)
    val tagContainer: TagContainerView = rootView.findViewById(R.id.view_tag_container)
}
