package userapi

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import app.data.ApiClient

/** Calls the user endpoints. */
class UserApiViewModel(
    val apiClient: ApiClient,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
