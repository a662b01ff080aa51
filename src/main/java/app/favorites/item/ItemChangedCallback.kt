package app.favorites.item

import app.itemlist2.AdapterCallback
import com.app.tgtg.model.remote.item.response.BasicItem

/** What an item card reports to the screen that lists it: a tapped card and a tapped heart. */
interface ItemChangedCallback : AdapterCallback {
    fun openItemDetail(item: BasicItem)

    fun onItemBookmarkToggled(item: BasicItem)

    /** The favourite state of [item] was flipped on its card. */
    fun onFavoriteToggled(item: BasicItem) = onItemBookmarkToggled(item)
}
