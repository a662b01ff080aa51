package itemlist

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackingManager
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import app.order.redeem.UserRepository
import filters.FilterState
import kotlinx.coroutines.launch
import widget.FavouriteWidgetRepository

/** Loads the item list for the active filter. */
class ItemListViewModel(
    val itemRepository: ItemRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val dataStore: DataStore,
    val filterState: FilterState,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {

    /**
     * Signs the user out at the backend. The call answers with an exception on a refused request
     * rather than a result, so a failure is only logged; the screen goes on to its signed-out state.
     */
    fun logOut() {
        viewModelScope.launch {
            runCatching { userRepository.api.logout() }
                .onFailure { Log.w(TAG, "logout failed", it) }
        }
    }

    private companion object {
        const val TAG = "ItemListViewModel"
    }
}
