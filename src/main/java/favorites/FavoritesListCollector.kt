package favorites

import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import kotlinx.coroutines.CoroutineScope

/** Shows each new list of favourite flash sales. The third argument is unused. */
class FavoritesListCollector(
    private val viewModel: FavoritesViewModel,
    private val activity: SeltaRiaFavoritesListActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.favorites.collect { items -> if (items != null) activity.adapter.setItems(items) }
    }
}
