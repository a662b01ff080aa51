package navigation

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.DatabaseHelper
import app.order.redeem.ItemRepository
import app.order.redeem.LocationRepository2
import app.order.redeem.OrderRepository
import app.order.redeem.SpecialRewardsRepository
import app.order.redeem.UserRepository
import filters.FilterState
import location.LocationManager
import kotlinx.coroutines.CoroutineDispatcher
import app.data.ApiClient
import tasks.TaskExecutor
import widget.FavouriteWidgetRepository

/** Works out the screen to open next from the user's state. */
class ActivityNavigator(
    val databaseHelper: DatabaseHelper,
    val userRepository: UserRepository,
    val orderRepository: OrderRepository,
    val locationManager: LocationManager,
    val apiClient: ApiClient,
    val notificationManager: NotificationManagerCompat,
    val dispatcher: CoroutineDispatcher,
    val eventTrackingManager: EventTrackingManager,
    val filterState: FilterState,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val specialRewardsRepository: SpecialRewardsRepository,
    val itemRepository: ItemRepository,
    val locationRepository2: LocationRepository2,
    val taskExecutor: TaskExecutor,
) : ViewModel()
