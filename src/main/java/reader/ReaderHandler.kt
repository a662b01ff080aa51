package reader

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.ItemRepository
import app.order.redeem.UserRepository
import data.AuthRepository
import logging.Logger
import widget.FavouriteWidgetRepository

/** Reads the user's data. */
class ReaderHandler(
    val userRepository: UserRepository,
    val authRepository: AuthRepository,
    val eventTrackingManager: EventTrackingManager,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val logger: Logger,
    val itemRepository: ItemRepository,
) : ViewModel()
