/*
 * Binds a single, possibly null, BasicItem into an ItemViewHolder built from the item_list layout.
 * bindViewHolder fills the card in a fixed order: tags, images, store name, description, pickup
 * time and its colour, prices, favourite, dimming, distance, rating, and the accessibility
 * description. It then runs the charity overrides and finally the dynamic price icon. Because the
 * charity block comes after the price, favourite and rating steps, its hiding wins over what they
 * set. Favourite taps never change the item here; they only report the requested new state through
 * changeFavorite.
 */
package app.item.card

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.BaseItemAdapter
import app.common.DateUtils2
import app.common.DimensionUtils
import app.ui.compose.setOnClick
import app.ui.compose.setVisible
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.ItemType
import velraTix.formatDistance
import velraTix.formatPrice

/**
 * When item is null, bindViewHolder leaves the holder as the base class bound it. changeFavorite
 * receives the favourite state being asked for, not the current one.
 */
class ItemListAdapter(
    val item: BasicItem?, val changeFavorite: (Boolean) -> Unit
) : BaseItemAdapter<ItemViewHolder>(){
    /** A tap on the favourite icon of [item]'s card: asks for the opposite of its state. */
    val onFavoriteClick: (BasicItem) -> Unit = { changeFavorite(!it.favorite) }

    /**
     * Views in a recycled holder keep whatever an earlier bind set, so most steps below set
     * visibility in both branches rather than only hiding.
     */
    override fun bindViewHolder(holder: ItemViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        // Shadows the nullable property with a non-null local for the rest of the bind.
        val item = item ?: return
        holder.tagContainer.apply {
            setTags (item.itemTags ?: emptyList())
            // The container is gone for both a null tag list and an empty one; setTags gets an
            // empty list in the null case.
            val shouldHideTagContainer = item.itemTags.isNullOrEmpty()
            visibility = if (shouldHideTagContainer.not()) View.VISIBLE else View.GONE
        }

        val coverImageOfItem = item.information.coverPicture.currentUrl
        holder.coverImage.also {
            DimensionUtils.clear(it)
        }.also {
            DimensionUtils.loadImage(coverImageOfItem, it)
        }

        val logoImageOfItem = item.logoPicture.currentUrl
        holder.logoImage.also {
            DimensionUtils.clear(it)
        }.let {
            DimensionUtils.loadCircleImage(logoImageOfItem, it, R.drawable.app_logo_display)
        }

        val storeName = item.store.storeNameAndBranch
        val storeNameText = holder.storeNameText
        // A blank store name hides the view instead of showing empty text.
        if (DimensionUtils.isBlankText(storeName)) {
            storeNameText.visibility = View.GONE
        } else {
            storeNameText.text = item.store.storeNameAndBranch
            storeNameText.visibility = View.VISIBLE
        }

        val description = DimensionUtils.getItemListDescription(holder.itemView.context,item)
        val pickupDescriptionText = holder.pickupDescriptionText
        pickupDescriptionText.text = description
        pickupDescriptionText.visibility = View.VISIBLE

        val pickupInterval = item.pickupInterval
        val itemState = item.itemState

        val pickupIntervalText: TextView = holder.pickupIntervalText

        pickupIntervalText.visibility = View.VISIBLE

        // Branches are checked in order. An item inactive today, or one missing either start or
        // end, shows the empty-slot string even if the other end is set. A start today uses
        // item_today, and a start tomorrow uses item_tomorrow. Any other date goes to
        // formatPickupInterval with true.
        val pickupIntervalString =
            if (itemState == ItemState.INACTIVE_TODAY || pickupInterval.intervalStart == null || pickupInterval.intervalEnd == null) {
                holder.itemView.context.getString(R.string.pickup_slot_empty)
            } else if (pickupInterval.intervalStart?.let { DateUtils2.isToday(it) } == true) {
                String.format(
                    holder.itemView.context.getString(R.string.item_today),
                    DateUtils2.formatPickupTime(holder.itemView.context, pickupInterval)
                )
            } else if (pickupInterval.intervalStart?.let { DateUtils2.isTomorrow(it) } == true) {
                String.format(
                    holder.itemView.context.getString(R.string.item_tomorrow),
                    DateUtils2.formatPickupTime(holder.itemView.context, pickupInterval)
                )
            } else {
                DateUtils2.formatPickupInterval(holder.itemView.context,
                    pickupInterval,
                    itemState,
                    true
                )
            }

        pickupIntervalText.text = pickupIntervalString
        // Green only when shouldHighlightStart accepts the start; otherwise dark grey. The start
        // may be null here.
        pickupIntervalText.setTextColor(
            ContextCompat.getColor(
                pickupIntervalText.context,
                if (DateUtils2.shouldHighlightStart(pickupInterval.intervalStart)) R.color.money_green else R.color.dark_grey_3
            )
        )

        val priceText = holder.priceText
        priceText.text = formatPrice(item.information.displayPrice,1)
        priceText.visibility = View.VISIBLE
        // Unavailable items get a different price colour from the dark grey used for available
        // ones.
        priceText.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (!DimensionUtils.isAvailable(item)) 2131100813 else R.color.dark_grey_3
            )
        )

        holder.favoriteIcon.apply {
            setIsFavorite(item.favorite, false)
            visibility = View.VISIBLE
        }
        val originalPriceText = holder.originalPriceText
        // The struck-through value shows only when displayValue exists and its minorUnits are
        // non-zero. For example, a null value or 0 minor units hides it. Or-ing in the
        // strike-through flag keeps the text's other paint flags.
        if (item.information.displayValue != null && item.information.displayValue?.minorUnits != 0) {
            originalPriceText.also {
                it.visibility = View.VISIBLE
                it.text =
                    formatPrice(item.information.displayValue,1)
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            originalPriceText.visibility = View.GONE
        }
        // Unavailable items dim both the cover and the content to 0.4 alpha.
        holder.coverImage.alpha = if (DimensionUtils.isAvailable(item)) 1f else 0.4f
        holder.contentLayout.alpha = if (DimensionUtils.isAvailable(item)) 1f else 0.4f
        val distance = formatDistance(item.distance)
        val distanceTextView = holder.distanceText
        distanceTextView.text = distance
        // The text is still set, but a distance of exactly 0.0 hides it.
        if (item.distance == 0.0) {
            distanceTextView.setVisible(false)
        } else {
            distanceTextView.setVisible(true)
        }

        val averageOverallRating = item.information.averageOverallRating
        val eftDivider =  holder.ratingLeftDivider
        val rightDivider = holder.ratingRightDivider
        val ratingTextView = holder.ratingText
        val ratingIconImg = holder.ratingIcon

        // The dividers need both a rating and a non-zero distance. For example, a rating with
        // distance 0.0 shows the star and text but no dividers, and no rating hides all four
        // views.
        if (averageOverallRating != null) {
            ratingTextView.setVisible(true)
            ratingIconImg.setVisible(true)
            eftDivider.setVisible(true)
            rightDivider.setVisible(true)
            ratingTextView.text = item.information.averageOverallRating?.displayValue.orEmpty()
            if (item.distance == 0.0) {
                eftDivider.setVisible(false)
                rightDivider.setVisible(false)
            } else {
                eftDivider.setVisible(true)
                rightDivider.setVisible(true)
            }
        } else {
            ratingTextView.setVisible(false)
            ratingIconImg.setVisible(false)
            eftDivider.setVisible(false)
            rightDivider.setVisible(false)
        }

        // Sends the negation of the favourite flag as it was at bind time, so the card shows the
        // change only after a rebind.
        holder.favoriteIcon.setOnClick { changeFavorite(!item.favorite) }
        // Joins the store, description, tag names, pickup interval (formatted with false),
        // distance, price and value into one spoken string, mostly separated by "... ".
        val contentDescription =
            "${item.store.storeNameAndBranch}... " +
            "${
                DimensionUtils.getItemListDescription(holder.itemView.context, item)
            }... " +
            "${DimensionUtils.getItemTagsName(item.itemTags)}" +
            "${DateUtils2.formatPickupInterval(holder.itemView.context,item.pickupInterval,item.itemState,false)}... " +
            "${formatDistance(item.distance)}... " +
            "${String.format(holder.itemView.context.getString(R.string.opaque_text_item_card_price),
                formatPrice(item.information.displayPrice,1))}... " +
            "${String.format(holder.itemView.context.getString(R.string.opaque_text_item_card_val),
                formatPrice(item.information.displayValue,1))}... "
        holder.rootView.contentDescription = contentDescription

        // Charity cards lose price, original price, favourite and rating views whatever the
        // earlier steps set; distance and the dynamic price icon are left alone.
        if (item.itemType == ItemType.CHARITY){
            holder.priceText.visibility = View.GONE
            holder.originalPriceText.visibility = View.GONE
            holder.favoriteIcon.visibility = View.GONE
            holder.ratingIcon.visibility = View.GONE
            holder.ratingText.visibility = View.GONE
            holder.ratingLeftDivider.visibility = View.GONE
            holder.ratingRightDivider.visibility = View.GONE
        }
        // The icon is visible only when dynamicPriceInfo is present.
        val dynamicPriceIconView =
            if (item.information.dynamicPriceInfo != null)
                View.VISIBLE
            else
                View.GONE
        holder.dynamicPriceIcon.visibility = dynamicPriceIconView
    }

    /**
     * Returns a fixed view type for every card this adapter makes.
     */
    override fun getType(): Int {
        return 2131362003
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_list
    }

    /**
     * The holder looks up all its subviews in its constructor, so v must be inflated from
     * item_list.
     */
    override fun createViewHolder(v: View): ItemViewHolder {
        return ItemViewHolder(v)
    }
}
