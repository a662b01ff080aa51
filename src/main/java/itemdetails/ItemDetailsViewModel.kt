package itemdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.ItemRepository

/** Loads the item named in its screen's arguments. */
class ItemDetailsViewModel(
    val itemRepository: ItemRepository,
    val savedStateHandle: SavedStateHandle,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
