package userstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import payment.ContextHolder
import tasks.TaskExecutor

/** Follows the signed-in user's state. */
class UserStateViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val contextHolder: ContextHolder,
    val accountRepository: UserRepository,
    val taskExecutor: TaskExecutor,
) : ViewModel()
