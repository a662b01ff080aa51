package app.discover3

import app.discover.DiscoverViewModel
import app.discoveritems.DiscoverItem
import com.app.tgtg.listeners.FavoritesForSaleListener
import com.app.tgtg.model.remote.item.response.BasicItem
import java.util.function.Predicate
import kotlinx.coroutines.CoroutineScope

/** Removes list entries that [filter] matches: kind 0 tests each entry with the filter. */
class FunctionPredicate(private val kind: Int, private val filter: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(value: Any?): Boolean = when (kind) {
        0 -> filter(value)
        else -> false
    }
}

/** After a tap on the verify-e-mail banner: fetches the user again, so a verification made meanwhile shows. */
class EmailBannerClickTask(private val viewModel: DiscoverViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshUser(false)
    }
}

/**
 * A tap on the heart of an item card in a bucket: sends the opposite favourite state and, once
 * the backend answered, loads the buckets again so the favourites bucket and [listener] follow.
 */
class ItemClickTask(
    private val viewModel: DiscoverViewModel,
    private val item: DiscoverItem,
    private val listener: FavoritesForSaleListener?,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val basicItem = item as? BasicItem ?: return
        viewModel.itemRepository.toggleFavorite(basicItem, "DISCOVER")
        viewModel.loadDiscover(true, listener)
    }
}
