package nearby

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.common.ImpressionHelper
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import location.LocationManager

/** Loads the items near the user. */
class NearbyItemsViewModel(
    val itemRepository: ItemRepository,
    val eventTrackingManager: EventTrackingManager,
    val savedStateHandle: SavedStateHandle,
    val locationManager: LocationManager,
    val dataStore: DataStore,
    val impressionHelper: ImpressionHelper,
) : ViewModel()
