package app.order.redeem

import com.app.tgtg.model.remote.ItemId
import kotlinx.coroutines.flow.MutableStateFlow

/** The ids of the items the user marked as favourite, as the last discover answer listed them. */
class FavoriteItemIds {
    private val ids = HashSet<ItemId>()

    /** The ids as a list, told anew at each replace (the browse list syncs its hearts with it). */
    val state = MutableStateFlow<List<ItemId>>(emptyList())

    /** Replaces the whole set with [newIds]. */
    fun replaceItems(newIds: Set<ItemId>) {
        synchronized(ids) {
            ids.clear()
            ids.addAll(newIds)
        }
        state.value = newIds.toList()
    }

    operator fun contains(itemId: ItemId): Boolean = synchronized(ids) { itemId in ids }
}
