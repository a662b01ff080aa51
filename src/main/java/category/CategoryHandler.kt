package category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.helpdesk.CategoryMapper
import app.order.redeem.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Handles the help categories of its screen. */
class CategoryHandler(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val categoryMapper: CategoryMapper,
) : ViewModel() {

    private val _selectedCategory = MutableStateFlow<HelpCategory?>(null)

    /** The category the user picked last; the screen opens its topics. */
    val selectedCategory: StateFlow<HelpCategory?> = _selectedCategory

    /** A tap on [category]'s row: tracked, then handed to the screen. */
    fun handle(category: HelpCategory) {
        eventTrackingManager.trackEvent(
            AnalyticsEvent.SCREEN_HELPCENTER_CATEGORY,
            mapOf(AnalyticsAttribute.CATEGORY to category.key)
        )
        _selectedCategory.value = category
    }
}
