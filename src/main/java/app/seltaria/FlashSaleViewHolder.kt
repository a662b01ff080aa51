/*
 * Binds one FlashSalesItem into a FilterBinding card and keeps it live. bind() decides from the
 * pickup end time and stock whether the card is inactive. bindItemState() then styles the card
 * and, for an active card, starts a countdown in the holder's own coroutine scope. The countdown
 * is kept in collectJob so cleanUp() can cancel it. When it finishes, it reruns bindItemState() as
 * inactive.
 */
package app.seltaria

import Zc.P_2
import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterBinding
import app.common.ContextColors
import app.common.DimensionUtils
import app.common.DateUtils2 as TimeUtils
import app.text.applyTextStyle
import app.timer.startCountdown
import app.ui.item.createCoroutineScope
import app.view.action
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import velraTix.formatDistance
import velraTix.formatPrice
import kotlinx.coroutines.Job

internal class FlashSaleViewHolder(
    val adapter: FlashSaleAdapter,
    val binding: FilterBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One scope per holder, reused by every countdown started across binds.
     */
    val scope = createCoroutineScope(P_2.a)
    /**
     * Countdown for the current item; null when none was started, or after cleanUp() cancels an
     * active one.
     */
    var collectJob: Job? = null

    fun bind(item: FlashSalesItem) {
        val intervalEnd = item.pickupInterval.intervalEnd
        val endMillis =
            if (intervalEnd != null) {
                TimeUtils.parseTimestamp(intervalEnd)
            } else {
                null
            }
        // One clock reading feeds both the inactive test and the timer. For example, an end 90,000
        // ms away gives an active card whose timer starts at 90,000, while 800 ms away, no
        // interval end or itemsAvailable 0 give an inactive card.
        val currentTimeMillis = System.currentTimeMillis()
        // Inactive when the pickup window is (almost) over or nothing is left
        val isInactive = endMillis == null || endMillis - currentTimeMillis < 1000L || item.itemsAvailable < 1
        val timerMillis = if (endMillis != null) endMillis - currentTimeMillis else null
        // Stops the previous item's countdown before a new one can start, since a holder may be
        // rebound without being recycled.
        cleanUp()
        bindItemState(adapter, item, isInactive, timerMillis)

        binding.space.visibility = View.GONE
        binding.card.layoutParams.width = -1
        binding.collectWithinTitle.applyTextStyle(R.style.TextAppearance_Discover_Collect)
        binding.collectTimer.applyTextStyle(R.style.TextAppearance_Discover_Collect)
        binding.outOfTime.applyTextStyle(R.style.TextAppearance_Discover_Collect)
        binding.itemName.applyTextStyle(R.style.TextAppearance_Discover_ItemName)
        binding.priceText.applyTextStyle(R.style.TextAppearance_Discover_Price)

        if (DimensionUtils.isEmptyUrl(item.information.coverPicture.currentUrl)) {
            binding.storeCoverImage.setImageResource(android.R.color.transparent)
        } else {
            DimensionUtils.display(item.information.coverPicture.currentUrl, binding.storeCoverImage)
        }
        if (DimensionUtils.isEmptyUrl(item.store.logoPicture.currentUrl)) {
            binding.storeLogo.ivStoreLogo.setImageResource(android.R.color.transparent)
        } else {
            DimensionUtils.displayLogo(item.store.logoPicture.currentUrl, binding.storeLogo.ivStoreLogo)
        }

        binding.storeName.text = item.store.storeNameAndBranch
        binding.itemName.text = item.information.name
        binding.distance.text = formatDistance(item.distance)
        binding.priceText.text = formatPrice(item.information.displayPrice, 1)

        val favIcon = binding.favIcon
        // The initial state uses false as the second argument; later changes arrive through
        // FavoriteChangeHandler, which passes true.
        favIcon.setIsFavorite(item.favorite, false)
        favIcon.action { adapter.favoriteClickListener?.accept(item) }
        // Registers a handler on the item that writes later favorite changes into this row's icon.
        item.setOnFavoriteChangedListener(FavoriteChangeHandler(binding, 0))
    }

    fun cleanUp() {
        // Only an active job is cancelled and cleared; a finished one stays referenced until the
        // next countdown replaces it.
        if (collectJob?.isActive == true) {
            collectJob?.cancel(null)
            collectJob = null
        }
    }

    private fun bindItemState(
        adapter: FlashSaleAdapter,
        item: FlashSalesItem,
        isInactive: Boolean,
        timerMillis: Long?,
    ) {
        if (isInactive) {
            binding.space.visibility = View.GONE
            binding.contentLayout.setBackgroundColor(ContextColors.getColor(binding.root.context, R.color.grey300))
            binding.priceText.setTextColor(ContextColors.getColor(binding.root.context, R.color.grey300))

            binding.collectWithinTitle.visibility = View.GONE
            binding.collectTimer.visibility = View.GONE

            binding.outOfTime.visibility = View.VISIBLE
            binding.inactiveOverlay.visibility = View.VISIBLE
            setDisabledState(true)
        } else {
            binding.space.visibility = View.GONE
            binding.contentLayout.setBackgroundColor(ContextColors.getColor(binding.root.context, R.color.grey900))
            binding.priceText.setTextColor(ContextColors.getColor(binding.root.context, R.color.grey900))

            binding.collectWithinTitle.visibility = View.VISIBLE
            binding.collectTimer.visibility = View.VISIBLE

            binding.outOfTime.visibility = View.GONE
            binding.inactiveOverlay.visibility = View.GONE
            setDisabledState(false)

            if (timerMillis != null) {
                if (collectJob?.isActive == true) {
                    collectJob?.cancel(null)
                    collectJob = null
                }

                // The finish callback reruns this method as inactive with no timer, so the card
                // greys out and no new countdown starts. Each tick shows whole seconds: 90,500 ms
                // left formats as 01:30 because the division truncates.
                collectJob =
                    startCountdown(
                        scope,
                        timerMillis,
                        { bindItemState(adapter, item, true, null) },
                        { millisLeft: Long ->
                            binding.collectTimer.text = DateUtils.formatElapsedTime(millisLeft / 1000)
                        },
                    )
            }
        }
        // Set in both branches and again when the countdown ends, so an inactive card stays
        // clickable, still behind ClickHandler's connectivity check.
        binding.card.setOnClickListener(ClickHandler(0, binding, adapter, item))
    }

    private fun setDisabledState(isDisabled: Boolean) {
        val storeLogo = binding.storeLogo
        storeLogo.ivFlashDisabled.visibility = if (isDisabled) View.VISIBLE else View.GONE
        storeLogo.ivSeltaRiaRimDisabled.visibility = if (isDisabled) View.VISIBLE else View.GONE
    }
}
