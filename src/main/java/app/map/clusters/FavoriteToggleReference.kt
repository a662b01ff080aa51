/*
 * Toggles an item's favorite from a list callback. In the view model's scope it saves the favorite
 * through the repository, and only when the save succeeds does it flip the item's local flag, mark
 * favorites as changed in the app settings, track an add event if the item is now a favorite,
 * notify the favorites updater and publish the new flag as a LoadingState.
 */
package app.map.clusters

import app.analytics.AnalyticsAttribute
import browse.BrowseViewModel as DiscoverViewModel
import app.analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.item.response.BasicItem
import settings.AppSettings2
import kotlinx.coroutines.launch
import C7.LoadingState

class FavoriteToggleReference(
    private val receiver: DiscoverViewModel,
    private val kind: Int
) : (BasicItem) -> Unit {

    override fun invoke(p0: BasicItem) {
        // Both reference kinds toggle the favorite the same way.
        when (kind) {
            0 -> launchToggle(p0)
            else -> launchToggle(p0)
        }
    }

    private fun launchToggle(item: BasicItem) {
        receiver.viewModelScope.launch {
            receiver.repository.saveFavorite(item, null).onSuccess {
                // The flag is flipped only after a successful save, so a failed save leaves the
                // item and the published state as they were.
                item.changeFavorite(!item.favorite)
                AppSettings2.appsettings.edit().putBoolean("hasFavoritesChanged", true).apply()
                // This is read after the flip, so the add event fires only when the item has just
                // become a favorite, never on removal.
                if (item.favorite) {
                    receiver.eventTrackingManager.trackEvent(
                        AnalyticsEvent.ACTION_ADD_TO_FAVORITES,
                        mapOf(
                            AnalyticsAttribute.SOURCE to "List",
                            AnalyticsAttribute.ITEM_TYPE to item.itemTypeForTrackingValue()
                        )
                    )
                }
                receiver.favoritesUpdater.notifyChanged()
                receiver.favoriteChangedEvent.value = LoadingState(item.favorite)
            }
        }
    }
}
