/*
 * Switches a flash-sale card between its running look and its out-of-time look, and forwards card
 * and heart taps to the ItemChangedCallback it holds. setOutOfTime sets the colours and
 * visibilities for one state and calls setFlashDisabled to match. Each branch sets the same views,
 * so calling it with true and then false brings every one of them back to the running look.
 */
package app.favorites.item

import android.view.View
import app.binding.FlashSaleItemBinding
import app.common.ContextColors
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem

class ItemStateBinder(
    val binding: FlashSaleItemBinding,
    val itemChangedCallback: ItemChangedCallback
) {
    /** The card's listener, under the name the favourite toggle reads it by. */
    val listener: ItemChangedCallback
        get() = itemChangedCallback


    /**
     * Both branches hide space; they differ only in colour, in the collect-timer and out-of-time
     * views, and in the overlay.
     */
    fun setOutOfTime(isOutOfTime: Boolean) {
        if (isOutOfTime) {
            binding.space.visibility = View.GONE
            // When out of time, the timer background and text both take blue_v2, and the
            // out-of-time label and the inactive overlay are shown.
            binding.timerBackground.setBackgroundColor(
                ContextColors.getColor(
                    binding.root.context,
                    R.color.blue_v2
                )
            )
            binding.tvTimer.setTextColor(
                ContextColors.getColor(
                    binding.root.context,
                    R.color.blue_v2
                )
            )
            binding.collectWithinTitle.visibility = View.GONE
            binding.collectTimer.visibility = View.GONE
            binding.outOfTime.visibility = View.VISIBLE
            binding.inactiveOverlay.visibility = View.VISIBLE
            // setFlashDisabled keeps the flash icon's disabled markers in step with the card's
            // state.
            setFlashDisabled(true)
        } else {
            binding.space.visibility = View.GONE
            binding.timerBackground.setBackgroundColor(
                ContextColors.getColor(
                    binding.root.context,
                    R.color.green
                )
            )
            binding.tvTimer.setTextColor(
                ContextColors.getColor(
                    binding.root.context,
                    R.color.green
                )
            )
            binding.collectWithinTitle.visibility = View.VISIBLE
            binding.collectTimer.visibility = View.VISIBLE
            binding.outOfTime.visibility = View.GONE
            binding.inactiveOverlay.visibility = View.GONE
            setFlashDisabled(false)
        }
    }

    fun setFlashDisabled(disabled: Boolean) {
        // Both disabled markers always share the same visibility.
        binding.flashIcon.ivFlashDisabled.visibility = if (disabled) View.VISIBLE else View.GONE
        binding.flashIcon.ivSeltaRiaRimDisabled.visibility = if (disabled) View.VISIBLE else View.GONE
    }

    /** A tap on the card opens the item. */
    fun onItemClick(item: BasicItem) = itemChangedCallback.openItemDetail(item)

    /** A tap on the heart toggles the item's favourite state. */
    fun onFavoriteClick(item: BasicItem) = itemChangedCallback.onItemBookmarkToggled(item)
}
