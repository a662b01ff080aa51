package favorites

import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import kotlinx.coroutines.CoroutineScope

/** Shows the loading view over the list while the favourites load. The third argument is unused. */
class LoadingStateCollector(
    private val viewModel: FavoritesViewModel,
    private val activity: SeltaRiaFavoritesListActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.collect { loading ->
            if (loading) activity.lazyTracker.value.show(activity.binding.root) else activity.lazyTracker.value.hide()
        }
    }
}
