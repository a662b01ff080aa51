/*
 * Fills an item info card from a BasicItem: name, price, an optional struck-through old price,
 * rating or a no-rating label, the pickup time block, and an accessibility description. bind is
 * the single entry point. It calls setItem and then the private setters, each of which touches
 * only its own views. It builds contentDescription last. Both constructors inflate the binding and
 * capture the Lottie view, so every field is set before bind can run.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.ContextColors
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemState
import app.common.DateUtils2 as TimeUtils
import app.common.dp
import app.common.formatTags
import app.common.DimensionUtils.getItemName
import databinding.ItemInfoBinding
import moduleviews.ItemInfoClickedCallback
import com.app.tgtg.activities.itemview.modules.ModuleView
import velraTix.formatPrice

class ItemInfoModuleView : ModuleView {
    lateinit var binding: ItemInfoBinding

    /**
     * Has no initializer, so every constructor must assign it from the binding.
     */
    val ivDynamicPricingAnimated: LottieAnimationView

    constructor(context: Context) : super(context) {
        binding = ItemInfoBinding.inflate(LayoutInflater.from(context), this)
        ivDynamicPricingAnimated = binding.ivDynamicPricingAnimated
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemInfoBinding.inflate(LayoutInflater.from(context), this)
        ivDynamicPricingAnimated = binding.ivDynamicPricingAnimated
    }

    private fun setCollectionTime(item: BasicItem) {
        // When the item is unavailable the block is hidden, but its text and margins below are
        // still updated.
        binding.timeInfoLayout.visibility = if (item.isAvailable) VISIBLE else GONE
        val layoutParams = binding.timeInfoLayout.layoutParams as ViewGroup.MarginLayoutParams

        // Full pickup details need a state other than INACTIVE_TODAY and both interval ends.
        // Otherwise the block falls back to the dropped-off text with the day and label hidden.
        if (item.itemState != ItemState.INACTIVE_TODAY &&
            item.pickupInterval.intervalStart != null &&
            item.pickupInterval.intervalEnd != null
        ) {
            binding.collectText.visibility = VISIBLE
            binding.pickupDay.visibility = VISIBLE
            binding.pickupTime.text = TimeUtils.formatPickupTime(context, item.pickupInterval)

            // Today is checked before tomorrow, and any other date gets a formatted day. The `!!`
            // calls are covered by the null check above.
            binding.pickupDay.text =
                if (TimeUtils.isToday(item.pickupInterval.intervalStart!!)) {
                    context.getString(R.string.pickup_today)
                } else if (TimeUtils.isTomorrow(item.pickupInterval.intervalStart!!)) {
                    context.getString(R.string.pickup_tomorrow)
                } else {
                    TimeUtils.formatPickupDay(context, item.pickupInterval.intervalStart!!)
                }
            // The top margin is 6dp here and 8dp in the fallback branch.
            layoutParams.setMargins(16.dp, 6.dp, 16.dp, 0.dp)
        } else {
            binding.pickupTime.text = context.getString(R.string.item_detail_product_information_dropped_off)
            binding.collectText.visibility = GONE
            binding.pickupDay.visibility = GONE
            layoutParams.setMargins(16.dp, 8.dp, 16.dp, 0.dp)
        }
        // The params are reassigned so the changed margins are applied to the layout.
        binding.timeInfoLayout.layoutParams = layoutParams
    }

    private fun setName(item: BasicItem) {
        binding.name.text = getItemName(context, item)
    }

    private fun setPrice(item: BasicItem) {
        binding.price.text = item.information.displayPrice.formatPrice(1)
        // Available items get the high-contrast price color, and all others the muted info color.
        binding.price.setTextColor(
            ContextColors.getColor(context, if (item.isAvailable) R.color.high_contrast else R.color.text_info_02),
        )

        (item.information.displayValue?.takeIf { it.minorUnits != 0 }?.let { displayValue ->
            binding.tvOldPrice.visibility = VISIBLE
            // The old price appears only when displayValue is non-null and its minorUnits is not
            // 0. For example, minorUnits 0 hides it.
            binding.tvOldPrice.text = displayValue.formatPrice(1)
            // The strike flag is OR'd into the existing paint flags so other flags are kept.
            binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }) ?: run {
            // Reached when displayValue is null or zero, hiding any old price left from an earlier
            // bind.
            binding.tvOldPrice.visibility = GONE
        }
    }

    private fun setRating(item: BasicItem) {
        // A non-null rating shows the rating row and hides the no-rating label, and a null rating
        // does the reverse.
        item.information.averageOverallRating?.let {
            binding.llRating.visibility = VISIBLE
            binding.tvNoRating.visibility = GONE
            binding.ratingValue.text = item.information.averageOverallRating?.displayValue.orEmpty()
            // A count of 12 renders as "(12)".
            binding.ratingCount.text = "(${item.information.averageOverallRating?.ratingCount})"
        } ?: run {
            binding.llRating.visibility = GONE
            binding.tvNoRating.visibility = VISIBLE
        }
    }

    fun bind(item: BasicItem, itemInfoClickedCallback: ItemInfoClickedCallback) {
        // setItem runs before the private setters, which read only the item passed in.
        this.setItem(item)
        this.setName(item)
        this.setPrice(item)
        this.setRating(item)
        this.setCollectionTime(item)
        // Segments are joined by "... ". The tags have no separator of their own, so the pickup
        // range follows them directly. The value segment is added without the non-zero check that
        // setPrice applies.
        contentDescription = StringBuilder()
            .append(item.store.storeNameAndBranch).append("... ")
            .append(getItemName(context, item)).append("... ")
            .append(item.itemTags.formatTags())
            .append(TimeUtils.formatPickupRange(context, item.pickupInterval, item.itemState, false)).append("... ")
            .append(
                String.format(
                    context.getString(R.string.item_card_compose_price),
                    item.information.displayPrice.formatPrice(1),
                ),
            ).append("... ")
            .append(
                String.format(
                    context.getString(R.string.item_card_compose_value),
                    item.information.displayValue.formatPrice(1),
                ),
            ).append("... ").toString()
    }
}
