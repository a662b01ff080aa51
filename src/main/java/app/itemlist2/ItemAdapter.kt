/*
 * Adapter over a mutable list of ListItem rows that maps each item's type to a view type and binds
 * the item to the matching holder. Pages are appended with addItems, a trailing loading row is
 * tracked by the loadingAdded flag and dropped by removeLoadingItem, and reset clears everything.
 * getItemViewType and onBindViewHolder rely on the same numbering: 0 for the loading row, 1 for
 * base rows and 2 to 6 for the five extra types.
 */
package app.itemlist2

import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter for RecycleView lists
 */
abstract class ItemAdapter(adapterCallback: AdapterCallback,
                           items: ArrayList<ListItem>?) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * May be null; then getItemCount reports 0 and addItems throws NullPointerException.
     */
    val items: MutableList<ListItem>? = items
    /**
     * Read as meaning the last item in the list is the loading row.
     */
    var loadingAdded = false
    val baseViewType = 1
    /**
     * The extra types take 2 through 6, after base 1, leaving 0 for the loading row.
     */
    val extra1ViewType = 1 + baseViewType
    val extra2ViewType = 2 + baseViewType
    val extra3ViewType = 3 + baseViewType
    val extra4ViewType = 4 + baseViewType
    val extra5ViewType = 5 + baseViewType
    fun addItems(newItems: List<ListItem>) {
        // Notifies only the appended range: with 10 items and 5 new ones, positions 10 to 14 are
        // reported as inserted.
        val startIdx = items!!.size
        items.addAll(newItems)
        notifyItemRangeInserted(startIdx, newItems.size)
    }

    fun removeLoadingItem() {
        if (!items.isNullOrEmpty()) {
            if (loadingAdded) {
                // Removes whatever item sits last, on the assumption that it is the loading row.
                val position: Int = items.size - 1
                items.removeAt(position)
                notifyItemRemoved(position)
            }
            loadingAdded = false
        } else {
            loadingAdded = false
        }
    }

    /** Empties the list, as before its first page. */
    fun reset() {
        items?.clear()
        loadingAdded = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A LOADING_ITEM maps to 0 only while loadingAdded is true; otherwise it falls to the else
        // branch and is treated as a base row.
        if (loadingAdded && ItemType.LOADING_ITEM == items?.get(position)?.itemType) {
            return 0
        }
        return when (items?.get(position)?.itemType) {
            ItemType.BASE_ITEM -> baseViewType
            ItemType.ITEM_EXTRA_1 -> extra1ViewType
            ItemType.ITEM_EXTRA_2 -> extra2ViewType
            ItemType.ITEM_EXTRA_3 -> extra3ViewType
            ItemType.ITEM_EXTRA_4 -> extra4ViewType
            ItemType.ITEM_EXTRA_5 -> extra5ViewType
            else -> baseViewType
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Each view type casts the holder to a specific class, so the holder created for that type
        // must match or a ClassCastException follows.
        if (viewType == baseViewType) {
            (holder as BaseItemViewHolder).bind(items?.get(position))
        } else if (viewType == extra1ViewType) {
            (holder as ExtraItemViewHolder).bind(items?.get(position))
        } else if (viewType == extra2ViewType) {
            (holder as ExtraItemViewHolder).bind(items?.get(position))
        } else if (viewType == extra3ViewType) {
            (holder as ExtraItemViewHolder).bind(items?.get(position))
        } else if (viewType == extra4ViewType) {
            (holder as ExtraItemViewHolder).bind(items?.get(position))
        } else if (viewType == extra5ViewType) {
            (holder as ExtraItemViewHolder).bind(items?.get(position))
        } else if (viewType == 0) {
            // the loading item has nothing to bind
        } else {
            // Reached only if getItemViewType returns a value outside 0 to 6.
            throw IllegalStateException("undefined adapter view type")
        }
    }

}
