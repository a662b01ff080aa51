package app.manufacturer.carousel

import app.binding.HighlightedItemBinding
import app.itemlist.ItemChangedCallback
import com.app.tgtg.model.remote.item.response.HighlightedItemMnuV2

/**
 * Holds a highlighted item, which may be null, with an optional callback.
 */
class HighlightedItemViewHolder(
    private val highlightedItem: HighlightedItemMnuV2?,
    itemBinding: HighlightedItemBinding,
    private val itemChangedCallback: ItemChangedCallback?
) {
    /** A tap on the card reports the item to the list's screen. */
    fun onCardTapped() = itemChangedCallback?.onItemClicked(highlightedItem?.item)
}
