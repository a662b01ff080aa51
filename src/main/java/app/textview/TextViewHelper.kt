package app.textview

import com.app.tgtg.model.remote.item.response.FlashSalesItem

/**
 * The click target of a flash-sales carousel card: hands the clicked item on to the screen, with
 * whether the click came from the card's favourite button.
 */
class TextViewHelper(val onItemClick: (FlashSalesItem, Boolean) -> Unit) {

    companion object {
        /** Opens [item] for [helper]'s screen; [fromFavorite] is false for a click on the card itself. */
        @JvmStatic
        fun handleItemClick(helper: TextViewHelper, item: FlashSalesItem, fromFavorite: Boolean) {
            helper.onItemClick(item, fromFavorite)
        }
    }
}
