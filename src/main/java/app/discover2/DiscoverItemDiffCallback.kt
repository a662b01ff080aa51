/*
 * Tells DiffUtil how two lists of DiscoverItem relate. Two filler entries match when they are
 * equal. Two Item entries match when their item ids are equal. Any other pairing never matches.
 * Contents are compared with displayedParametersAreEqual.
 */
package app.discover2

import androidx.recyclerview.widget.DiffUtil
import app.discoveritems.DiscoverItem
import app.discoveritems.FillerItem
import com.app.tgtg.model.remote.item.response.Item

class DiscoverItemDiffCallback(
    oldList: ArrayList<DiscoverItem>,
    newList: ArrayList<DiscoverItem>
) : DiffUtil.Callback() {
    /**
     * These are the lists that were passed in, not copies, so they must not change while the diff
     * is being calculated.
     */
    private val oldItems: List<DiscoverItem> = oldList
    private val newItems: List<DiscoverItem> = newList

    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean =
        if (newItems[newItemPosition] is FillerItem && oldItems[oldItemPosition] is FillerItem) {
            newItems[newItemPosition] as FillerItem == oldItems[oldItemPosition] as FillerItem
        } else {
            val newItem = newItems[newItemPosition]
            val oldItem = oldItems[oldItemPosition]
            newItem is Item && oldItem is Item &&
                newItem.information.itemId == oldItem.information.itemId
        }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean =
        oldItems[oldItemPosition].displayedParametersAreEqual(newItems[newItemPosition])
}
