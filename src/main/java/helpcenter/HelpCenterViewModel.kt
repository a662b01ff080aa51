package helpcenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.helpdesk.HelpArguments
import app.helpdesk.HelpCategory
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
    val analytics: EventTrackingManager,
) : ViewModel() {
    val actions = HelpActions

    var displayType: HelpDisplayType? =
        savedStateHandle.get<HelpArguments>("redirectToAnswer")?.let { HelpDisplayType(it.topics.firstOrNull(), answer = it) }
        private set

    fun setDisplayType(type: HelpDisplayType) {
        displayType = type
    }

    fun getOrderDetails(): HelpArguments? = displayType?.orderDetails

    fun getAnswer(): HelpArguments? = displayType?.answer
}
