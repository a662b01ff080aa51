package discover

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.common.ImpressionHelper
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import payment.ContextHolder

/** Loads the discover items of its screen. */
class DiscoverItemsViewModel(
    val itemRepository: ItemRepository,
    val eventTrackingManager: EventTrackingManager,
    val savedStateHandle: SavedStateHandle,
    val dataStore: DataStore,
    val impressionHelper: ImpressionHelper,
    val contextHolder: ContextHolder,
) : ViewModel()
