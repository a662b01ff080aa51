package app.itemlist

import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.item.response.CategoryCard

/** One row of a manufacturer item list: an item, or (with no item) a category header. */
data class CarouselItem(
    val item: BaseItemMnuV2? = null,
    val category: CategoryCard? = null,
)
