/*
 * Feeds a RecyclerView from a mixed list of discover entries and filler placeholders. updateItems
 * replaces the list and animates the change through DiffUtil. getItemViewType maps each entry's
 * class to a layout id, and onCreateViewHolder maps that id back to a view class. onBindViewHolder
 * then hands the entry to that view. Each DiscoverViewHolder reads clickListener and
 * selectListener from this adapter when a tap happens, so both can be set or swapped at any time.
 */
package app.discover2

import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.DimensionUtils
import app.discoveritems.DiscoverItem
import app.discoveritems.FillerItem
import app.storeitems.ItemCardView
import com.app.tgtg.R
import crashlytics.bridge.CrashlyticsAdapter

class DiscoverAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Within this class only updateItems changes this list, and it also sends the matching change
     * notifications to RecyclerView.
     */
    val items: MutableList<Any?> = ArrayList()
    lateinit var displayType: String
    lateinit var fillerType: String
    var showFavorites = false
    var clickListener: Consumer<Any>? = null
    var selectListener: Consumer<Any>? = null

    /** Receives the item of a tapped row (the same listener as [selectListener]). */
    val onItemClick: Consumer<Any?>?
        get() = selectListener?.let { listener -> Consumer<Any?> { item -> item?.let(listener::accept) } }

    /**
     * The two types are stored even when newItems is null. In that case the list and the screen
     * stay as they are.
     */
    fun updateItems(displayType: String, newItems: List<Any?>?, fillerType: String) {
        this.displayType = displayType
        this.fillerType = fillerType

        if (newItems != null) {
            val newItemsCopy = ArrayList(newItems)
            // An empty result is replaced by two fillers, one built with true and one with false,
            // so the row does not show up empty.
            if (newItemsCopy.isEmpty()) {
                // Add fillers
                newItemsCopy.add(FillerItem(true))
                newItemsCopy.add(FillerItem(false))
            }
            // Only entries that are DiscoverItem instances are compared. Both sides are copies, so
            // clearing items below does not disturb the computed result.
            val diffCallback = DiscoverItemDiffCallback(
                ArrayList(items.filterIsInstance<DiscoverItem>()), ArrayList(newItemsCopy.filterIsInstance<DiscoverItem>())
            )
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            // The list is swapped before dispatching, so the adapter already reports the new count
            // when RecyclerView applies the updates.
            items.clear()
            items.addAll(newItemsCopy)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Layout resource ids double as view type ids, and onCreateViewHolder switches on the same
     * ids.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is FillerItem -> R.layout.filler_item_view
            else -> R.layout.discover_item_v2
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val itemView = when (viewType) {
            R.layout.filler_item_view -> FillerItemView(context)
            // showFavorites is read only when a view is created. Views made earlier keep their
            // class after it changes.
            R.layout.discover_item_v2 -> if (showFavorites) FavoriteDiscoverItemView(context) else DiscoverItemView2(context)
            R.layout.discover_item_card_v2 -> ItemCardView(context)
            else -> DiscoverItemView2(context)
        }
        return DiscoverViewHolder(this, itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DiscoverViewHolder
        holder.discoverItemView.item = items[position] as DiscoverItem
        val discoverItemView = holder.discoverItemView
        if (discoverItemView is ItemCardView) {
            val cardView = discoverItemView
            cardView.binding.tvItemName.visibility = View.VISIBLE
            cardView.binding.tvStoreName.visibility = View.VISIBLE
            // The image keeps a minimum height of 84 dp, converted to pixels because
            // setMinimumHeight takes pixels.
            val imageHeight = DimensionUtils.dpToPx(84)
            cardView.binding.imageView.setMinimumHeight(imageHeight)
            // Items in the last row of three get the last-row width
            if (items.size % 3 == 0) {
                // For example, with 8 items 8 % 3 is 2, so positions 6 and 7 pass true. With 7
                // items only position 6 does, and with 9 items positions 6 to 8 do.
                cardView.setItemWidth(position == items.size-1 || position == items.size-2 || position == items.size-3)
            } else if (items.size % 3 == 2) {
                cardView.setItemWidth(position == items.size-1 || position == items.size-2)
            } else {
                cardView.setItemWidth(position == items.size-1)
            }
        }
    }
}
