package app.itemlist

import com.app.tgtg.model.remote.item.response.CategoryCard
import com.app.tgtg.model.remote.item.response.ElementMnuV2
import com.app.tgtg.model.remote.item.response.ItemMnuV2

/** One row of the manufacturer feed: the feed element it shows (a carousel, an item, a header...). */
class CarouselItems(val element: ElementMnuV2?)

/** One card of a carousel: an item, or a category card. */
class CarouselItem(val item: ItemMnuV2? = null, val categoryCard: CategoryCard? = null) {
    /** The category card, as the item list rows name it. */
    val category: CategoryCard?
        get() = categoryCard
}
