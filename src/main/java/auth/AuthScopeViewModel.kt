package auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.SyncRepository
import app.order.redeem.UserRepository
import data.AuthRepository
import identity.Identity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import payment.ContextHolder

/** Signs the user in and out. */
class AuthScopeViewModel(
    val scope: CoroutineScope,
    val syncRepository: SyncRepository,
    val authRepository: AuthRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
    val contextHolder: ContextHolder,
    val identity: Identity,
) : ViewModel()
