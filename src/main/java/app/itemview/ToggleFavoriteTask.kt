/*
 * Toggles an item's favourite status through the repository. Only when that call succeeds does it
 * update local state, settings, analytics and listeners.
 */
package app.itemview

import com.app.tgtg.model.remote.item.response.BasicItem
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import settings.AppSettings2

internal class ToggleFavoriteTask(private val viewModel: ItemViewModel, private val item: BasicItem) {
    suspend fun run() {
        viewModel.itemRepository.toggleFavorite(item, null).onSuccess {
            // The local flag is flipped only after the server call succeeds, so a failed call
            // leaves the item unchanged. Everything below reads the already-flipped value.
            item.changeFavorite(!item.favorite)
            AppSettings2.appsettings.edit().putBoolean("hasFavoritesChanged", true).apply()
            // mutableCancelled receives the new favourite state. The analytics event below fires
            // only when the item has just become a favourite.
            viewModel.mutableCancelled.value = item.favorite
            if (item.favorite) {
                viewModel.eventTrackingManager2.trackEvent(
                    AnalyticsEvent.ACTION_ADD_TO_FAVORITES,
                    mapOf(
                        Pair(AnalyticsAttribute.SOURCE, "Item"),
                        Pair(AnalyticsAttribute.ITEM_TYPE, item.itemTypeForTrackingValue())
                    )
                )
            }
            viewModel.favoritesListener.onFavoritesChanged()
        }
    }
}
