package browse

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.ConfigRepository
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import app.order.redeem.LocationRepository2
import filters.FilterState
import location.LocationManager
import kotlinx.coroutines.CoroutineDispatcher
import progress.ProgressTracker
import widget.FavouriteWidgetRepository

/** Loads the browse list for the active filter and location. */
class BrowseViewModel(
    val itemRepository: ItemRepository,
    val eventTrackingManager: EventTrackingManager,
    val locationManager: LocationManager,
    val dataStore: DataStore,
    val filterState: FilterState,
    val dispatcher: CoroutineDispatcher,
    val configRepository: ConfigRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val progressTracker: ProgressTracker,
    val locationRepository2: LocationRepository2,
) : ViewModel()
