/*
 * Binds one item card in a RecyclerView list. bind fills text, images and the favorite icon from
 * the item. It also decides whether the item is sold out, using the pickup end time and the stock.
 * applyAvailability styles the card for that state and, for an open item, starts a countdown in
 * the holder's scope that flips the card to sold out when it ends. onViewRecycled stops a running
 * countdown so a reused holder carries none over.
 */
package app.item.card

import adapter.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import app.common.ContextColors
import countdown.launchCountdown
import velraTix.formatDistance
import velraTix.formatPrice
import app.map.clusters.FavoriteToggleReference
import textstyle.TextAppearanceUtils.setTextStyle as setTextAppearance
import app.common.DimensionUtils.isEmptyUrl as isUrlEmpty
import app.common.loadImage
import app.common.DimensionUtils.loadLogo
import app.common.DateUtils2.parseTimestamp as parseTimeMillis
import q9.setOnClickAction
import Zc.a
import Zc.b

class ItemCardDelegate(
    val item: BasicItem?,
    changeFavorite: FavoriteToggleReference,
    ) : AdapterDelegate() {
    /**
     * Stores the favorite reference typed as a function from BasicItem, invoked by the favorite
     * icon's click.
     */
    val changeFavorite: Function1<BasicItem, Unit> = changeFavorite

    override fun getLayoutResource(): Int = R.layout.item_card_info_layout

    override fun getType(): Int = R.id.item_card_info_type

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ItemCardViewHolder(itemView)
    }

    override fun onViewRecycled(baseHolder: RecyclerView.ViewHolder) {
        val holder = baseHolder as ItemCardViewHolder
        // Only when b() on the job returns true is a(null) called and the field dropped.
        if (holder.refreshJob?.b() == true) {
            holder.refreshJob?.a(null)
            holder.refreshJob = null
        }
    }

    override fun bind(baseHolder: RecyclerView.ViewHolder, payload: List<Any>) {
        val holder = baseHolder as ItemCardViewHolder
        super.bind(holder, payload)

        item?.let {
            // Always null, so an item with no pickup end gets no countdown.
            val savedCountdown: Long? = null
            val target = it.pickupInterval.intervalEnd?.let { parseTimeMillis(it) }
            val now = System.currentTimeMillis()
            // Sold out when there is no end time, under one second remains, or no items are left.
            // For example, an end 500 ms away counts as sold out.
            val isSoldOut = target == null || (target - now) < 1000L || it.itemsAvailable < 1
            // For an end 60000 ms ahead, 60000 is passed as the time left.
            applyAvailability(holder, isSoldOut, target?.let { end -> end - now } ?: savedCountdown)

            // Runs after applyAvailability, and leaves the overlay shown only for a sold-out item.
            holder.soldOutOverlay.visibility = if (isSoldOut) View.VISIBLE else View.GONE
            // Forces the card to fill the list width.
            holder.cardView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            setTextAppearance(holder.pickupLabel, R.style.CardStore_SubTitle)
            setTextAppearance(holder.pickupTimeLabel, R.style.CardStore_SubTitle)
            setTextAppearance(holder.countdownText, R.style.CardStore_SubTitle)
            setTextAppearance(holder.itemName, R.style.CardStore_Title)
            setTextAppearance(holder.priceText, R.style.PriceText)

            val coverUrl = it.information.coverPicture.currentUrl
            // An empty URL gets a transparent image, so a recycled holder does not keep the
            // previous item's picture.
            if (isUrlEmpty(coverUrl)) {
                holder.coverImage.setImageResource(android.R.color.transparent)
            } else {
                loadImage(coverUrl, holder.coverImage)
            }

            val logoUrl = it.store.logoPicture.currentUrl
            if (isUrlEmpty(logoUrl)) {
                holder.logoImage.setImageResource(android.R.color.transparent)
            } else {
                loadLogo(logoUrl, holder.logoImage)
            }

            holder.storeName.text = it.store.storeNameAndBranch
            holder.itemName.text = it.information.name
            holder.distanceText.text = formatDistance(it.distance)
            // The 1 is passed through to formatPrice unchanged.
            holder.priceText.text = formatPrice(
                it.information.displayPrice,
                1
            )

            // The initial state is set with false, while later changes from the item's listener
            // use true.
            holder.favoriteIcon.setIsFavorite(it.favorite, false)
            holder.favoriteIcon.setOnClickAction {
                // The click passes this delegate's item, not the holder's, to the favorite
                // function.
                changeFavorite(item)
            }

            // Registers on the item so later favorite changes repaint this holder's icon.
            it.setOnFavoriteChangedListener { isFavorite ->
                holder.favoriteIcon.setIsFavorite(isFavorite, true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyAvailability(holder: ItemCardViewHolder, soldOut: Boolean, leftTime: Long?) {
            val ctx = holder.view.context

            if (soldOut) {

                holder.soldOutOverlay.visibility = View.VISIBLE

                val bgColor = ContextColors.getColor(ctx, R.color.colorPrimaryInverted)
                holder.statusContainer.setBackgroundColor(bgColor)

                val priceColor = ContextColors.getColor(ctx, R.color.colorPrimaryInverted)
                holder.priceText.setTextColor(priceColor)

                holder.pickupLabel.visibility = View.GONE
                holder.pickupTimeLabel.visibility = View.GONE

                holder.countdownText.visibility = View.GONE
                holder.countdownContainer.visibility = View.GONE


                holder.leftIcon.visibility = View.GONE
                holder.rightIcon.visibility = View.GONE

            } else {
                holder.soldOutOverlay.visibility = View.GONE

                val bgColor = ContextColors.getColor(ctx, R.color.colorSecondaryInverted)
                holder.statusContainer.setBackgroundColor(bgColor)

                val priceColor = ContextColors.getColor(ctx, R.color.colorSecondaryInverted)
                holder.priceText.setTextColor(priceColor)

                holder.pickupLabel.visibility = View.VISIBLE
                holder.pickupTimeLabel.visibility = View.VISIBLE

                holder.countdownText.visibility = View.VISIBLE
                holder.countdownContainer.visibility = View.VISIBLE

                holder.leftIcon.visibility = View.VISIBLE
                holder.rightIcon.visibility = View.VISIBLE


                // A null time left keeps whatever job is already running.
                if (leftTime != null) {
                    val millisInFuture = leftTime

                    // The old job is stopped first so that two countdowns never write into the
                    // same text view.
                    if (holder.refreshJob?.b() == true) {
                        holder.refreshJob?.a(null)
                        holder.refreshJob = null
                    }

                    // Shows the raw milliseconds, so 60000 left is displayed as "60000".
                    val countdownString = { millisLeft: Long -> holder.countdownText.text = millisLeft.toString() }
                    // When the countdown finishes, the card is restyled as sold out with no new
                    // countdown.
                    val onFinish: suspend () -> Unit = { applyAvailability(holder, true, null) }
                    holder.refreshJob = launchCountdown(holder.scope, millisInFuture, countdownString, onFinish)
                }
            }
        }
    }
}
