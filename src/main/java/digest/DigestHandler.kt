package digest

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository

/** Handles the user's digest settings. */
class DigestHandler(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
