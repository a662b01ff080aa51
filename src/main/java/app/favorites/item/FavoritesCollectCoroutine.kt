/*
 * Collects the main activity's insets flow while this coroutine runs, and hands each insets value
 * to a FavoritesInsetsCoroutine that pads the favourites screen.
 */
package app.favorites.item

import app.favorites.item.FavoritesFragment as DiscoverViewModel
import androidx.fragment.app.FragmentActivity
import db.CoroutineLauncher
import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope

class FavoritesCollectCoroutine(
    val activity: MainActivity,
    val owner: DiscoverViewModel,
    val fragmentActivity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope parameter is not used; CoroutineLauncher runs the collection.
        CoroutineLauncher.collectFlow(
            activity.insetsFlow,
            FavoritesInsetsCoroutine(owner, fragmentActivity)
        )
    }
}
