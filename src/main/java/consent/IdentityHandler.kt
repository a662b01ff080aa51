package consent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import core.LocalStore

/** Records the user's consent for one consent screen. */
class IdentityHandler(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val localStore: LocalStore,
    val consentScreenUuid: String,
    val consentSource: String,
) : ViewModel()
