package notificationprefs

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.NotificationSettingsRepository
import app.order.redeem.UserRepository

/** Holds the notification preferences of the signed-in user. */
class NotificationPreferencesViewModel(
    val userRepository: UserRepository,
    val notificationSettingsRepository: NotificationSettingsRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
