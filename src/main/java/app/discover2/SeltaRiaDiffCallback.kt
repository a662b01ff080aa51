/*
 * Tells DiffUtil how two FlashSalesItem lists relate. Items match when their itemId is equal, and
 * contents match when displayedParametersAreEqual says so. The lists are kept by reference, so
 * they must stay unchanged until calculateDiff returns.
 */
package app.discover2

import androidx.recyclerview.widget.DiffUtil
import com.app.tgtg.model.remote.item.response.FlashSalesItem

class SeltaRiaDiffCallback(
    oldList: ArrayList<FlashSalesItem>,
    newList: ArrayList<FlashSalesItem>
) : DiffUtil.Callback() {
    private val oldItems: List<FlashSalesItem> = oldList
    private val newItems: List<FlashSalesItem> = newList

    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newItems[newItemPosition].information.itemId == oldItems[oldItemPosition].information.itemId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].displayedParametersAreEqual(newItems[newItemPosition])
}
