package config

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.ConfigRepository
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import app.order.redeem.UserRepository
import widget.FavouriteWidgetRepository

/** Loads the items that the remote configuration names. */
class ConfigItemsViewModel(
    val itemRepository: ItemRepository,
    val configRepository: ConfigRepository,
    val dataStore: DataStore,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel()
