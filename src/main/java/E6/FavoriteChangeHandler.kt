package E6

import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import settings.AppSettings2

/**
 * A favourite tapped on a bucket card: the favourites have changed, so the screens that list them
 * load them anew ("hasFavoritesChanged").
 */
class FavoriteChangeHandler(private val activity: BrowseBucketActivity) : (Boolean) -> Unit {
    override fun invoke(favorite: Boolean) {
        AppSettings2.appsettings.edit().putBoolean("hasFavoritesChanged", true).apply()
    }
}
