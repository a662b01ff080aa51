package search

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import widget.FavouriteWidgetRepository

/** Searches items for its screen. */
class SearchHandler(
    val itemRepository: ItemRepository,
    val dataStore: DataStore,
    val eventTrackingManager: EventTrackingManager,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel()
