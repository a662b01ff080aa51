/*
 * Runs one of three no-argument fragment actions, chosen by an integer code: building a loading
 * controller, opening the favourites list screen for a result, or resetting paging and reloading
 * favourites.
 */
package app.favorites.item

import app.favorites.item.FavoritesFragment as DiscoverViewModel
import android.content.Intent
import androidx.activity.ComponentActivity
import app.common.ActivityTransitions
import app.country.LoadingController
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity

// Shared body of the fragment's no-argument callbacks, picked by [action]
class FavoritesFragmentAction(val owner: DiscoverViewModel, val action: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (action) {
            // Action 0 returns a new LoadingController bound to the fragment's context, and the
            // other actions return Unit.
            0 -> LoadingController(owner.requireContext())
            1 -> {
                val activity: ComponentActivity = owner.requireActivity()
                val intent = Intent(activity, SeltaRiaFavoritesListActivity::class.java)
                // Started for a result with request code 701, using scene transition options built
                // from the same activity.
                activity.startActivityForResult(
                    intent,
                    701,
                    ActivityTransitions.sceneTransitionOptions(activity)
                )
                Unit
            }
            else -> {
                owner.resetPaging()
                owner.fetchFavorites()
                Unit
            }
        }
    }
}
