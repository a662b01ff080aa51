package profilestats

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository

/** Holds the user's impact statistics. */
class ProfileStatsViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
