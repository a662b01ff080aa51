package widget

import api.BackendApi as ApiService
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse

/**
 * The favourites shown by the home-screen widget, as the backend last sent them. [invalidate] drops
 * them (for example when the business mode changes), [refresh] fetches them again.
 */
class FavouriteWidgetRepository(private val apiService: ApiService) {

    @Volatile
    var favourites: FavouriteWidgetResponse? = null
        private set

    suspend fun refresh(): Result<FavouriteWidgetResponse> =
        apiService.getFavoriteWidgets().onSuccess { favourites = it }

    fun invalidate() {
        favourites = null
    }

    /** A favourite was added or removed: the widget's list is out of date until the next refresh. */
    fun onFavoritesChanged() = invalidate()

    /** The same, as the lists that change favourites call it. */
    fun notifyChanged() = onFavoritesChanged()
}
