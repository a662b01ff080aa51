/*
 * Holds the views of one item card, each looked up once when the holder is built, so binding
 * avoids repeated searches. Alongside the views it keeps a coroutine scope for that holder and the
 * countdown job most recently launched in it. ItemCardDelegate reads these fields when binding,
 * replaces refreshJob when it starts a countdown, and clears it on recycle.
 */
package app.item.card

import Zc.k0_2
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.item.createCoroutineScope
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import kotlinx.coroutines.CoroutineScope as d_2
import app.coroutines.DispatcherHolder

class ItemCardViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val storeName: TextView = itemView.findViewById(R.id.shopNameTextView)
    val itemName: TextView = itemView.findViewById(R.id.goodsNameTextView)
    val priceText: TextView = itemView.findViewById(R.id.priceTextView)

    /**
     * Shown or hidden by both applyAvailability and bind according to the sold-out state.
     */
    val soldOutOverlay: View = itemView.findViewById(R.id.soldOutOverlay)

    val distanceText: TextView = itemView.findViewById(R.id.textViewDistance)
    val coverImage: ImageView = itemView.findViewById(R.id.imageViewCover)

    /**
     * Property initializers and this block run in declaration order, so the lookup happens after
     * coverImage and before logoImage.
     */
    init {
        // This layout is looked up but not kept.
        val infoLayout: LinearLayout = itemView.findViewById(R.id.itemInfoLayout)
    }

    val logoImage: ImageView = itemView.findViewById(R.id.imageViewLogo)

    /**
     * Gets the state color in applyAvailability, inverted primary when sold out and inverted
     * secondary otherwise.
     */
    val statusContainer: LinearLayout = itemView.findViewById(R.id.pickupInfoViewForeground)
    val pickupLabel: TextView = itemView.findViewById(R.id.pickupLabelTextView)
    val pickupTimeLabel: TextView = itemView.findViewById(R.id.pickupTimeLabelTextView)
    val countdownText: TextView = itemView.findViewById(R.id.bottomCountdownTextView)
    val countdownContainer: LinearLayout = itemView.findViewById(R.id.topCountdownContainer)

    val leftIcon: ImageView = itemView.findViewById(R.id.imageViewLeftIcon)
    val rightIcon: ImageView = itemView.findViewById(R.id.imageViewRightIcon)

    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val favoriteIcon: FavoriteIconView = itemView.findViewById(R.id.iconFavoriteView)

    /**
     * One scope per holder, built with the shared DispatcherHolder dispatcher; countdowns for this
     * card are launched in it.
     */
    val scope: d_2 = createCoroutineScope(DispatcherHolder.dispatcher)
    /**
     * Null until a countdown starts. It is reset to null when the delegate replaces the job or the
     * holder is recycled.
     */
    var refreshJob: k0_2? = null
}
