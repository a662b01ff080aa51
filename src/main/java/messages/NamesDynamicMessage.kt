package messages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import app.data.ApiClient

/** Builds the dynamic message of its screen. */
class NamesDynamicMessage(
    val savedStateHandle: SavedStateHandle,
    val eventTrackingManager: EventTrackingManager,
    val apiClient: ApiClient,
    val userRepository: UserRepository,
) : ViewModel()
