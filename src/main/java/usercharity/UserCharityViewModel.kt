package usercharity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.charity.CharityRepository
import app.order.redeem.UserRepository
import app.data.ApiClient

/** Holds the user's charity data. */
class UserCharityViewModel(
    val savedStateHandle: SavedStateHandle,
    val apiClient: ApiClient,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val charityRepository: CharityRepository,
) : ViewModel()
