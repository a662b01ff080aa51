package sessionitems

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.ItemRepository
import app.order.redeem.Session
import app.order.redeem.UserRepository
import location.LocationManager
import widget.FavouriteWidgetRepository

/** Lists the items of the current session near the user. */
class SessionItemsViewModel(
    val savedStateHandle: SavedStateHandle,
    val session: Session,
    val locationManager: LocationManager,
    val itemRepository: ItemRepository,
    val userRepository: UserRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
