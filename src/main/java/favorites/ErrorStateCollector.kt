package favorites

import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import kotlinx.coroutines.CoroutineScope

/** Tells the user that the favourites could not be loaded or changed. The third argument is unused. */
class ErrorStateCollector(
    private val viewModel: FavoritesViewModel,
    private val activity: SeltaRiaFavoritesListActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errors.collect {
            Toast.makeText(activity, R.string.orders_flash_sales_favorites_error, Toast.LENGTH_SHORT).show()
        }
    }
}
