package accountinfo

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository

/** Holds the account information of the signed-in user. */
class AccountInfoViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
