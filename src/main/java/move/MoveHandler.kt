package move

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import identity.Identity
import kotlinx.coroutines.CoroutineDispatcher

/** Moves the user's account data. */
class MoveHandler(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val savedStateHandle: SavedStateHandle,
    val identity: Identity,
    val dispatcher: CoroutineDispatcher,
) : ViewModel()
