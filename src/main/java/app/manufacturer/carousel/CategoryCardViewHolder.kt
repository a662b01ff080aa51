package app.manufacturer.carousel

import app.binding.CategoryCardBinding
import app.itemlist.ItemChangedCallback
import com.app.tgtg.model.remote.item.response.CategoryCard

/**
 * Unlike most item holders, both the card and the callback are required.
 */
class CategoryCardViewHolder(
    val categoryCard: CategoryCard,
    itemBinding: CategoryCardBinding,
    private val itemChangedCallback: ItemChangedCallback,
) {
    /** A tap on the category header runs the card's action, when it has one. */
    fun onMenuCategoryV2Clicked() {
        categoryCard.action?.let { itemChangedCallback.onModularFeedActionClicked(it) }
    }
}
