/*
 * Exposes user, analytics and favourite-widget repositories that the profile screen's click
 * listener reaches through this view model.
 */
package app.ui.profile

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import widget.FavouriteWidgetRepository
import app.order.redeem.UserRepository

class ProfileViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val favouriteWidgetRepository: FavouriteWidgetRepository
) :
    ViewModel()
