package itemstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.ItemRepository
import app.order.redeem.UserRepository

/** Follows the state of one item. */
class ItemStateViewModel(
    val userRepository: UserRepository,
    val savedStateHandle: SavedStateHandle,
    val eventTrackingManager: EventTrackingManager,
    val itemRepository: ItemRepository,
) : ViewModel()
