/*
 * Fills one item card from an Item: images, store and item names, pickup text and colour, price
 * and original price, favourite state, tags, distance, rating, an accessibility description and
 * click handlers. Availability sets the price colour and dims the cover and details. A zero
 * distance hides the distance and the separator between it and the rating. Taps on the card and on
 * the heart go to ClickAction objects built around this binder with different codes. The item is
 * read once per bind call, so bind has to run again to show any change.
 */
package app.favorites.item

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.actions.ClickAction
import app.binding.ItemBinding
import app.common.ContextColors
import app.common.DateUtils2
import app.common.DimensionUtils
import extensions.setSafeOnClickListener
import app.ui.compose.setVisible
import app.actions.ClickAction as a_2
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import velraTix.formatDistance
import velraTix.formatPrice

class ItemCardBinder(
    val item: Item,
    val itemBinding: ItemBinding,
    val itemChangedCallback: ItemChangedCallback
) {

    fun bind() {
        val context = itemBinding.root.context

        val coverPicture = item.information.coverPicture.currentUrl
        val store = item.logoPicture.currentUrl
        // Each image view is cleared before loading, so an earlier image does not stay visible
        // while the new URL loads.
        DimensionUtils.clearImage(itemBinding.ivStoreCoverImage)
        DimensionUtils.loadCoverImage(coverPicture, itemBinding.ivStoreCoverImage)
        DimensionUtils.clearImage(itemBinding.ivStoreLogo)
        DimensionUtils.loadLogoImage(store, itemBinding.ivStoreLogo)
        // A blank store name hides the view instead of showing empty text.
        if (DimensionUtils.isBlankText(item.store.storeNameAndBranch)) {
            itemBinding.tvStoreName.visibility = View.GONE
        } else {
            itemBinding.tvStoreName.text = item.store.storeNameAndBranch
            itemBinding.tvStoreName.visibility = View.VISIBLE
        }

        val itemName = DimensionUtils.getItemName(context, item)
        itemBinding.tvItemName.text = itemName
        itemBinding.tvItemName.visibility = View.VISIBLE

        val pickupInterval = item.pickupInterval
        val itemState = item.itemState
        itemBinding.tvPickupTime.visibility = View.VISIBLE
        if (itemState != ItemState.INACTIVE_TODAY
            && pickupInterval.intervalStart != null && pickupInterval.intervalEnd != null
        ) {
            // Today is tested before tomorrow. Any other start date falls back to the full
            // formatted interval, with the last argument true here but false in the content
            // description.
            val pickupDate: CharSequence = when {
                DateUtils2.isToday(pickupInterval.intervalStart!!) -> {
                    String.format(
                        context.getString(R.string.deliver_today_at),
                        DateUtils2.formatPickupTime(context, pickupInterval)
                    )
                }

                DateUtils2.isTomorrow(pickupInterval.intervalStart!!) -> {
                    String.format(
                        context.getString(R.string.deliver_tomorrow_at),
                        DateUtils2.formatPickupTime(context, pickupInterval)
                    )
                }

                else -> DateUtils2.formatPickupInterval(context, pickupInterval, itemState, true)
            }
            itemBinding.tvPickupTime.text = pickupDate
        } else {
            // Inactive today or no complete pickup interval
            itemBinding.tvPickupTime.text = context.getString(R.string.unknown)
        }
        // The colour depends only on the start time, so it also applies when the unknown text is
        // shown.
        val pickupTextColor =
            if (DateUtils2.isPickupStarted(pickupInterval.intervalStart)) {
                2131100815
            } else {
                R.color.green
            }
        itemBinding.tvPickupTime.setTextColor(
            ContextColors.getColor(
                itemBinding.tvPickupTime.context,
                pickupTextColor
            )
        )

        // Item cost
        val cost = formatPrice(item.information.displayPrice, 1)
        val displayPrice: TextView = itemBinding.tvPrice
        displayPrice.text = cost
        // Available items show the price in green and unavailable ones in blue_v2, to match the
        // dimming further down.
        val textColor = if (DimensionUtils.isAvailable(item)) {
            R.color.green
        } else {
            R.color.blue_v2
        }
        displayPrice.setTextColor(
            ContextColors.getColor(
                itemBinding.root.context,
                textColor
            )
        )

        // Favorite
        val favorite = item.favorite
        itemBinding.favIcon.setIsFavorite(
            isFav = favorite,
            shouldAnimate = false
        )

        // A null tag list is passed on as empty, while visibility checks the original list, so
        // both null and empty hide the tag view.
        val tags = item.itemTags ?: emptyList()
        itemBinding.cvTags.apply {
            setTags(tags)
            visibility = if (item.itemTags.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // The struck-through original price only shows when a value exists and its minorUnits is
        // not 0; a value of 0 minor units hides it. The strike flag is OR'd in, so other paint
        // flags are kept.
        if (item.information.displayValue != null && item.information.displayValue?.minorUnits != 0) {
            itemBinding.tvOriginalPrice.text = formatPrice(item.information.displayValue, 1)
            itemBinding.tvOriginalPrice.visibility = View.VISIBLE
            itemBinding.tvOriginalPrice.run {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            itemBinding.tvOriginalPrice.visibility = View.GONE
        }
        // Unavailable items are drawn at 40% opacity on both the cover and the details.
        itemBinding.ivStoreCoverImage.alpha = if (DimensionUtils.isAvailable(item)) 1f else 0.4f
        itemBinding.itemDetails.alpha = if (DimensionUtils.isAvailable(item)) 1f else 0.4f

        val distanceText = formatDistance(item.distance)
        itemBinding.distance.text = distanceText
        // The distance text is still set when the distance is 0.0, but the view is hidden.
        if (item.distance == 0.0) {
            itemBinding.distance.setVisible(false)
        } else {
            itemBinding.distance.setVisible(true)
        }

        // With no rating, the rating, its icon, the separator and the space are all hidden.
        if (item.information.averageOverallRating == null) {
            itemBinding.itemRating.setVisible(false)
            itemBinding.ratingIcon.setVisible(false)
            itemBinding.distanceSeparator.setVisible(false)
            itemBinding.space.setVisible(false)

        } else {
            itemBinding.itemRating.setVisible(true)
            itemBinding.ratingIcon.setVisible(true)
            itemBinding.distanceSeparator.setVisible(true)
            itemBinding.space.setVisible(true)

            itemBinding.itemRating.text = item.information.averageOverallRating.displayValue ?: ""
            // The separator and space only show when there is both a rating and a nonzero
            // distance; for example, a rating with distance 0.0 shows the rating alone.
            if (item.distance == 0.0) {
                itemBinding.distanceSeparator.setVisible(false)
                itemBinding.space.setVisible(false)
            } else {
                itemBinding.distanceSeparator.setVisible(true)
                itemBinding.space.setVisible(true)
            }
        }

        // Heart taps go through setSafeOnClickListener to a ClickAction built on this binder with
        // code 16.
        itemBinding.favIcon.setSafeOnClickListener(ClickAction(this, 16))

        // Joins the card's fields with "... " separators for screen readers. The tags description
        // is followed directly by the pickup interval, with no separator between them.
        val description = buildString {
            append(item.store.storeNameAndBranch)
            append("... ")
            append(DimensionUtils.getItemName(context, item))
            append("... ")
            append(DimensionUtils.getTagsDescription(item.itemTags))
            append(DateUtils2.formatPickupInterval(context, item.pickupInterval, item.itemState, false))
            append("... ")
            append(formatDistance(item.distance))
            append("... ")
            append(
                String.format(
                    context.getString(R.string.available_for),
                    formatPrice(item.information.displayPrice, 1)
                )
            )
            append("... ")
            append(
                String.format(
                    context.getString(R.string.normally_costs),
                    formatPrice(item.information.displayValue, 1)
                )
            )
            append("... ")
        }
        itemBinding.root.contentDescription = description

        // A plain click listener with code 10 handles taps on the whole card.
        itemBinding.root.setOnClickListener(a_2(this, 10))

        // The dynamic pricing badge shows whenever dynamicPriceInfo is present.
        if (item.information.dynamicPriceInfo != null) {
            itemBinding.dynamicPricingImageView.visibility = View.VISIBLE
        } else {
            itemBinding.dynamicPricingImageView.visibility = View.GONE
        }
    }
}
