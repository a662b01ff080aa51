package supportchat

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.RemoteConfig
import app.order.redeem.UserRepository

/** Holds the support configuration. */
class SupportConfigViewModel(
    val eventTrackingManager: EventTrackingManager,
    val userRepository: UserRepository,
    val remoteConfig: RemoteConfig,
) : ViewModel()
