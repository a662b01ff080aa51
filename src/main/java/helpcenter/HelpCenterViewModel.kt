package helpcenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.helpdesk.CategoryMapper
import app.helpdesk.HelpArguments
import app.helpdesk.HelpCategory
import app.order.redeem.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order

/** What the help centre shows: the questions of an order, or one answer; [topic] is tracked. */
data class HelpDisplayType(
    val topic: String?,
    val orderDetails: HelpArguments? = null,
    val answer: HelpArguments? = null,
)

/** The display types the help centre can be opened on. */
object HelpActions {
    fun orderHelp(order: Order?) = HelpDisplayType(
        null,
        orderDetails = HelpArguments(R.string.help_center_order_help, HelpCategory.ORDER, arrayListOf(), order),
    )

    fun howItWorks(order: Order?) = answer(HelpCategory.FAQ, "how_it_works", order)

    fun joinUs(order: Order?) = answer(HelpCategory.JOIN_TGTG, "join_tgtg", order)

    fun answer(category: HelpCategory, topic: String, order: Order?) = HelpDisplayType(
        topic,
        answer = HelpArguments(category.titleRes, category, arrayListOf(topic), order),
    )
}

/**
 * The help centre's state, shared by HelpCenterActivity and its topic, question and answer
 * screens. The activity's extras arrive in [savedStateHandle]: "redirectToAnswer" opens an answer
 * directly.
 */
class HelpCenterViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val analytics: EventTrackingManager,
    val categoryMapper: CategoryMapper,
) : ViewModel() {
    val actions = HelpActions

    private val _selectedCategory = MutableStateFlow<category.HelpCategory?>(null)

    /** The category the user picked last in the category list; the screen opens its topics. */
    val selectedCategory: StateFlow<category.HelpCategory?> = _selectedCategory

    /** A tap on [category]'s row: tracked, then handed to the screen. */
    fun handle(category: category.HelpCategory) {
        analytics.trackEvent(
            AnalyticsEvent.SCREEN_HELPCENTER_CATEGORY,
            mapOf(AnalyticsAttribute.CATEGORY to category.key)
        )
        _selectedCategory.value = category
    }

    var displayType: HelpDisplayType? =
        savedStateHandle.get<HelpArguments>("redirectToAnswer")?.let { HelpDisplayType(it.topics.firstOrNull(), answer = it) }
        private set

    fun setDisplayType(type: HelpDisplayType) {
        displayType = type
    }

    fun getOrderDetails(): HelpArguments? = displayType?.orderDetails

    fun getAnswer(): HelpArguments? = displayType?.answer
}
