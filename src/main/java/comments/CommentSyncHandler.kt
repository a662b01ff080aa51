package comments

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import location.LocationManager

/** Syncs the user's comments. */
class CommentSyncHandler(
    val locationManager: LocationManager,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val notificationManager: NotificationManagerCompat,
) : ViewModel()
