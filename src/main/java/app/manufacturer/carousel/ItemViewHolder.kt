package app.manufacturer.carousel

import app.binding.ItemBinding
import app.itemlist.ItemChangedCallback
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.item.response.ItemMnuV2

class ItemViewHolder(
    val item: ItemMnuV2?,
    itemBinding: ItemBinding,
    private val itemChangedCallback: ItemChangedCallback?
) {
    /** A tap on the card reports the item to the list's screen. */
    fun onCardTapped() = itemChangedCallback?.onItemClicked(item)

    companion object {
        /**
         * In stock means availableStock is above zero. Zero or a negative value counts as sold
         * out.
         */
        fun isInStock(baseItemMnuV2: BaseItemMnuV2) = baseItemMnuV2.availableStock > 0
    }
}
