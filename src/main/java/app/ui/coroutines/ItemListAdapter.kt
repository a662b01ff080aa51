/*
 * Extends ItemAdapter with two row kinds. The base view type gets an ItemViewHolder, the first
 * extra type gets a FlashSaleViewHolder, and any other type raises an error. A single coroutine
 * scope on the main dispatcher serves every flash-sale countdown. Attaching a flash-sale row
 * restarts its countdown from the holder's remainingMillis, and detaching cancels it, so only rows
 * on screen tick.
 */
package app.ui.coroutines

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FlashSaleItemBinding
import app.binding.ItemBinding2
import app.coroutines.DispatcherHolder
import app.countdown.launchCountdown
import app.favorites.item.ItemChangedCallback
import app.itemlist2.ItemAdapter
import app.itemlist2.ListItem
import app.itemlist2.ListItemViewHolder
import app.ui.item.createCoroutineScope

class ItemListAdapter(
    itemChangedCallback: ItemChangedCallback,
    list: ArrayList<ListItem>?
) : ItemAdapter(itemChangedCallback, list) {

    var items2 : List<ListItem>? = null

    val itemChangedCallback = itemChangedCallback

    /**
     * Created once per adapter; flash-sale holders reach it through their adapter field.
     */
    val scope = createCoroutineScope(DispatcherHolder.mainDispatcher)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        return when (viewType) {
            baseViewType -> {
                val binding = ItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding, itemChangedCallback)
            }
            extra1ViewType -> {
                val binding = FlashSaleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FlashSaleViewHolder(
                    this,
                    binding,
                    itemChangedCallback
                )
            }
            else -> error("view not set")
        }
    }

    override fun onViewAttachedToWindow(holder: ListItemViewHolder) {
        super.onViewAttachedToWindow(holder)

        val flashSaleHolder = holder as? FlashSaleViewHolder
        flashSaleHolder?.let { saleHolder ->
            if (saleHolder.countdownJob?.isActive() == true) {
                saleHolder.countdownJob?.cancel(null)
            }
            val remainingMillis = saleHolder.remainingMillis
            // Restart the countdown while the card is on screen
            if (remainingMillis > 0) {
                // Each tick writes the time left back to the holder, so a later re-attach resumes
                // from the latest value. The callback with no arguments then flags the card out of
                // time.
                saleHolder.countdownJob = launchCountdown(
                    saleHolder.adapter.scope,
                    remainingMillis,
                    { millisLeft -> saleHolder.remainingMillis = millisLeft },
                    { saleHolder.itemActions.setOutOfTime(true) },
                    2
                )
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: ListItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val flashSaleHolder = holder as? FlashSaleViewHolder
        flashSaleHolder?.let { saleHolder ->
            if (saleHolder.countdownJob?.isActive() == true) {
                saleHolder.countdownJob?.cancel(null)
            }
        }
    }

}
