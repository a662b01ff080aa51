package supportchat

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.SupportRepository
import app.order.redeem.UserRepository

/** Holds the support chat. */
class SupportChatViewModel(
    val eventTrackingManager: EventTrackingManager,
    val userRepository: UserRepository,
    val supportRepository: SupportRepository,
) : ViewModel()
