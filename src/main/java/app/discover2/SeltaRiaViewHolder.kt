/*
 * Holds one flash-sales item card and runs its pickup countdown. bindState switches the card
 * between its active and disabled look. When the card is active and a remaining time is given, it
 * starts a countdown that updates collectTimer on each tick. When the countdown finishes, it binds
 * the same item again as disabled. Each holder owns its coroutine scope. countdownJob is cancelled
 * on every bind and by the adapter when the holder is recycled, so at most one countdown drives a
 * holder at a time.
 */
package app.discover2

import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterBinding
import app.coroutines.CoroutineScopeHolder
import app.coroutines.DispatcherHolder
import app.countdown.launchCountdown
import app.common.ContextColors
import app.ui.item.createCoroutineScope
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.FlashSalesItem

class SeltaRiaViewHolder(
    val adapter: DiscoverBucketAdapter,
    val binding: FilterBinding
) : RecyclerView.ViewHolder(binding.root) {
    private val scope = DispatcherHolder.dispatcher.createCoroutineScope()

    /**
     * The countdown currently driving collectTimer, or null when none is running.
     */
    var countdownJob: CoroutineScopeHolder? = null

    companion object {
        const val defaultValue = 0

        internal fun bindState(
            holder: SeltaRiaViewHolder,
            adapter: DiscoverBucketAdapter, item: FlashSalesItem, isDisabled: Boolean, millisLeft: Long?
        ) {
            holder.binding.apply {
                // Drops the previous bind's countdown before a state is chosen, so an old item's
                // timer cannot overwrite the text or later flip this card to disabled.
                holder.countdownJob?.cancel(null)
                holder.countdownJob = null
                // The disabled look hides the title and timer and shows the out-of-time label and
                // the overlay.
                if (isDisabled) {
                    space.visibility = View.GONE
                    backgroundLayout.setBackgroundColor(
                        ContextColors.getColor(
                            root.context,
                            R.color.disabled_flash_sales_background_end_color
                        )
                    )

                    price.setTextColor(
                        ContextColors.getColor(
                            root.context,
                            R.color.disabled_flash_sales_background_end_color
                        )
                    )
                    collectWithinTitle.visibility = View.GONE
                    collectTimer.visibility = View.GONE
                    outOfTime.visibility = View.VISIBLE

                    inactiveOverlay.visibility = View.VISIBLE

                    setDisabledState(isDisabled = true
                    )
                } else {
                    // Space is shown only in HORIZONTAL mode while the card is active.
                    space.visibility = if (adapter.displayType == DisplayType.HORIZONTAL) View.VISIBLE else View.GONE
                    backgroundLayout.setBackgroundColor(
                        ContextColors.getColor(
                            root.context,
                            R.color.flash_sales_background_end_color
                        )
                    )
                    price.setTextColor(
                        ContextColors.getColor(
                            root.context,
                            R.color.flash_sales_background_end_color
                        )
                    )
                    collectWithinTitle.visibility = View.VISIBLE
                    collectTimer.visibility = View.VISIBLE
                    outOfTime.visibility = View.GONE

                    inactiveOverlay.visibility = View.GONE

                    setDisabledState(isDisabled = false
                    )

                    // With no remaining time, no countdown starts. The onFinish rebind passes true
                    // and null, so it sets the disabled look and cannot start another countdown.
                    millisLeft?.let {
                        holder.ensureCountdownJob(
                            it,
                            { bindState(holder, adapter, item, true, null) },
                            { remainingMs ->
                                collectTimer.text = DateUtils.formatElapsedTime(remainingMs / 1000)
                            }
                        )

                    }
                }

                // The click listener is set in both states, so disabled cards still report taps to
                // onItemClick.
                card.setOnClickListener { adapter.onItemClick?.accept(item) }
            }
        }

        /**
         * Shows or hides the two disabled marker images on the store logo together.
         */
        fun FilterBinding.setDisabledState(
            isDisabled: Boolean) {
            storeLogo.ivFlashDisabled.visibility = if (isDisabled) View.VISIBLE else View.GONE
            storeLogo.ivSeltaRiaRimDisabled.visibility = if (isDisabled) View.VISIBLE else View.GONE
        }

    }
    // ---------- Private helpers ----------

    /**
     * Cancels a still running countdown and starts a new one.
     */
    private fun ensureCountdownJob(
        timeLeftMs: Long,
        onFinish: () -> Unit,
        onTick: suspend (remainingMs: Long) -> Unit
    ) {
        // A finished job is simply replaced; only an active one needs cancelling first.
        if (countdownJob?.isActive() == true) {
            countdownJob?.cancel(null)
            countdownJob = null
        }
        countdownJob = scope.launchCountdown(timeLeftMs, onFinish, onTick, 2)
    }
}
