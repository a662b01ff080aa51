package accountstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository

/** Follows the state of the user's account. */
class AccountStateViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
