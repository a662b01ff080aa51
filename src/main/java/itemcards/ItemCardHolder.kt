package itemcards

import binding.ItemCardBinding
import com.app.tgtg.model.remote.item.response.BasicItem

/** Told when the favourite heart of an item card is tapped (the item already shows its new state). */
fun interface ItemCardListener {
    fun onFavoriteClicked(item: BasicItem)
}

/** An item card on screen: its views, the item it shows and who hears its taps. */
class ItemCardHolder(
    val binding: ItemCardBinding,
    val item: BasicItem,
    val listener: ItemCardListener,
)
