package app.manufacturer.carousel

import app.binding.BaseItemBinding
import app.itemlist.ItemChangedCallback
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2

class BaseItemViewHolder(
    val itemMnuV2: BaseItemMnuV2,
    itemBinding: BaseItemBinding,
    private val itemChangedCallback: ItemChangedCallback
) {
    /** A tap on the card reports the item to the list's screen. */
    fun onItemClicked() = itemChangedCallback.onItemClicked(itemMnuV2)

    companion object {
        /**
         * As in the other holders, only a positive availableStock counts as in stock.
         */
        fun isInStock(baseItemMnuV2: BaseItemMnuV2) = baseItemMnuV2.availableStock > 0
    }
}
