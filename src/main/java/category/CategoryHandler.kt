package category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.helpdesk.CategoryMapper
import app.order.redeem.UserRepository

/** Handles the help categories of its screen. */
class CategoryHandler(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val categoryMapper: CategoryMapper,
) : ViewModel()
