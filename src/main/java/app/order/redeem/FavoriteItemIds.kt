package app.order.redeem

import com.app.tgtg.model.remote.ItemId

/** The ids of the items the user marked as favourite, as the last discover answer listed them. */
class FavoriteItemIds {
    private val ids = HashSet<ItemId>()

    /** Replaces the whole set with [newIds]. */
    fun replaceItems(newIds: Set<ItemId>) {
        synchronized(ids) {
            ids.clear()
            ids.addAll(newIds)
        }
    }

    operator fun contains(itemId: ItemId): Boolean = synchronized(ids) { itemId in ids }
}
