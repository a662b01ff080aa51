package app.manufacturer.carousel

import app.binding.ItemListBinding
import app.itemlist.ItemChangedCallback
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.item.response.ItemMnuV2

class ItemListViewHolder(
    val item: ItemMnuV2?,
    itemBinding: ItemListBinding,
    private val itemChangedCallback: ItemChangedCallback?
) {
    /** A tap on the card reports the item to the list's screen. */
    fun onCardTapped() = itemChangedCallback?.onItemClicked(item)

    companion object {
        /**
         * Only a positive availableStock counts as in stock. Zero or below does not.
         */
        fun isInStock(baseItemMnuV2: BaseItemMnuV2) = baseItemMnuV2.availableStock > 0
    }
}
