package favorites

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Leaves the list once it has no favourite left, telling the starter to refresh, as back does.
 * The third argument is unused.
 */
class NavigationEventCollector(
    private val viewModel: FavoritesViewModel,
    private val activity: SeltaRiaFavoritesListActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.closeScreen.collect { close ->
            if (close && !activity.isFinishing) {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("refresh", true))
                activity.finish()
            }
        }
    }
}
