/*
 * Compose screens of the help centre: the topic list, the order questions and one answer. Each
 * screen reaches the activity-owned HelpCenterViewModel, so all three share one displayType. A row
 * tap first stores a HelpDisplayType with setDisplayType and then navigates with the view's
 * NavController to the question or answer destination. The destination reads back the type the tap
 * stored, so the store has to come before the navigate call.
 */
package helpcenter

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.Navigation
import app.helpdesk.HelpCategory
import app.ui.Typography
import com.app.tgtg.R

/** The topics an order question list offers, with their row labels. */
val orderTopics = listOf(
    "order_pickup" to R.string.help_topic_order_pickup,
    "order_cancel" to R.string.help_topic_order_cancel,
    "order_quality" to R.string.help_topic_order_quality,
)

/** The answer text of a topic. */
fun answerText(topic: String?): Int = when (topic) {
    "how_it_works" -> R.string.help_answer_how_it_works
    "join_tgtg" -> R.string.help_answer_join_tgtg
    "order_pickup" -> R.string.help_answer_order_pickup
    "order_cancel" -> R.string.help_answer_order_cancel
    "order_quality" -> R.string.help_answer_order_quality
    else -> R.string.help_answer_unknown
}

/** The help centre's view model, owned by the hosting activity. */
@Composable
fun helpCenterViewModel(): HelpCenterViewModel {
    // LocalContext can be a wrapper around the activity, so the loop unwraps baseContext until it
    // reaches a ComponentActivity or a context that is no wrapper; in the latter case the cast
    // below throws.
    var context = LocalContext.current
    while (context !is ComponentActivity && context is ContextWrapper) context = context.baseContext
    // Using the activity as the store owner gives the same instance that HelpCenterFragment gets
    // through activityViewModels().
    return viewModel(viewModelStoreOwner = context as ComponentActivity)
}

@Composable
fun HelpRow(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
    )
    HorizontalDivider()
}

/** The topic list: one row per category; an order opens its questions, the others an answer. */
@Composable
fun HelpTopics() {
    val viewModel = helpCenterViewModel()
    val view = LocalView.current
    Column(Modifier.verticalScroll(rememberScrollState())) {
        HelpCategory.entries.forEach { category ->
            HelpRow(stringResource(category.titleRes)) {
                // The order comes from the stored type's orderDetails; it is null when the help
                // centre was opened on "redirectToAnswer", since that type carries only an answer.
                val order = viewModel.getOrderDetails()?.order
                when (category) {
                    HelpCategory.ORDER -> {
                        // orderHelp stores no topic and order details with an empty topic list;
                        // the question screen reads the order back from these.
                        viewModel.setDisplayType(viewModel.actions.orderHelp(order))
                        Navigation.findNavController(view).navigate(R.id.questionFragment)
                    }
                    HelpCategory.FAQ -> {
                        viewModel.setDisplayType(viewModel.actions.howItWorks(order))
                        Navigation.findNavController(view).navigate(R.id.answerFragment)
                    }
                    HelpCategory.JOIN_TGTG -> {
                        viewModel.setDisplayType(viewModel.actions.joinUs(order))
                        Navigation.findNavController(view).navigate(R.id.answerFragment)
                    }
                }
            }
        }
    }
}

/** The questions about an order: each opens its answer. */
@Composable
fun HelpQuestions() {
    val viewModel = helpCenterViewModel()
    val view = LocalView.current
    Column(Modifier.verticalScroll(rememberScrollState())) {
        orderTopics.forEach { (topic, label) ->
            HelpRow(stringResource(label)) {
                val details = viewModel.getOrderDetails()
                // copy keeps the current order details in the new type, so a later question tap
                // still finds the order; for example, "order_cancel" gives topic "order_cancel"
                // and answer topics ["order_cancel"].
                viewModel.setDisplayType(
                    viewModel.actions.answer(HelpCategory.ORDER, topic, details?.order).copy(orderDetails = details)
                )
                Navigation.findNavController(view).navigate(R.id.answerFragment)
            }
        }
    }
}

/** The answer of the chosen topic. */
@Composable
fun HelpAnswer() {
    val viewModel = helpCenterViewModel()
    val answer = viewModel.getAnswer()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The title shows only when the stored type has an answer.
        answer?.let { Text(stringResource(it.titleRes), style = Typography.heading) }
        // The topic is the stored type's topic, else the answer's first topic. When both are null,
        // as after orderHelp, answerText falls back to help_answer_unknown.
        Text(stringResource(answerText(viewModel.displayType?.topic ?: answer?.topics?.firstOrNull())), Modifier.padding(top = 8.dp))
    }
}
