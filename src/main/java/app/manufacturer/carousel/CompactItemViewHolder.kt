package app.manufacturer.carousel

import app.binding.CompactItemBinding
import app.itemlist.ItemChangedCallback
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2

class CompactItemViewHolder(
    val itemMnuV2: BaseItemMnuV2,
    itemBinding: CompactItemBinding,
    private val itemChangedCallback: ItemChangedCallback
) {
    /** A tap on the card reports the item to the list's screen. */
    fun onItemClicked() = itemChangedCallback.onItemClicked(itemMnuV2)

    companion object {
        /**
         * Only availableStock above zero counts as in stock, matching the other holders.
         */
        fun isInStock(baseItemMnuV2: BaseItemMnuV2) = baseItemMnuV2.availableStock > 0
    }
}
