@file:JvmMultifileClass
@file:JvmName("ContextUtils")

package contextutil

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose.ActionDispatcher
import com.app.tgtg.R
import com.app.tgtg.model.local.RatingReasons
import com.app.tgtg.model.remote.item.response.AllergensInfo
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import survey.rewards.RedeemedSurveyViewModel
import survey.rewards.SurveyContinueButtonText
import survey.rewards.SurveyInputHandler

/** Composable parts that the restart blocks of ComposeLambda and ScreenLambda call. */

/**
 * The allergens of an item: title and description of [info]; [onLinkClick] gets its url,
 * [onClose] and [onBack] close the sheet.
 */
@Composable
fun AllergensInfoSheet(onClose: () -> Unit, onBack: () -> Unit, info: AllergensInfo, onLinkClick: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
            Text(info.title ?: "", Modifier.weight(1f), fontWeight = FontWeight.Bold)
            TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
        }
        info.description?.let { Text(it) }
        info.url?.let { url -> TextButton(onClick = { onLinkClick(url) }) { Text(stringResource(R.string.read_more)) } }
    }
}

/** The [reasons] under [title], [selected] ticked; tapping one hands it to [onReasonClick]. */
@Composable
fun RatingReasonsSection(title: String, reasons: List<*>, selected: RatingReasons?, onReasonClick: (RatingReasons) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, fontWeight = FontWeight.Bold)
        reasons.filterIsInstance<RatingReasons>().forEach { reason ->
            Row(
                Modifier.fillMaxWidth().clickable { onReasonClick(reason) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = reason == selected, onCheckedChange = { onReasonClick(reason) })
                Text(stringResource(reason.text))
            }
        }
    }
}

/** The actions on [order]: each hands the order's action name to [onAction]. */
@Composable
fun OrderActions(order: Order, onAction: (String) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (order.cancelUntil != null) {
            TextButton(onClick = { onAction(ACTION_CANCEL) }) { Text(stringResource(R.string.orders_cancel_order)) }
        }
        TextButton(onClick = { onAction(ACTION_HELP) }) { Text(stringResource(R.string.get_help)) }
    }
}

/**
 * The survey of a redeemed reward: a rating from 1 to 5 and a free text, sent with Next once rated
 * (the answer is tracked, then [onClose] runs); Close leaves it unanswered.
 */
@Composable
fun RedeemedSurvey(viewModel: RedeemedSurveyViewModel, onClose: () -> Unit) {
    val rating = viewModel.ratingFlow.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.don_survey_redeemed), fontWeight = FontWeight.Bold)
        Row {
            for (score in 1..5) {
                TextButton(onClick = { SurveyInputHandler(viewModel, 0)(score) }) {
                    Text("$score", fontWeight = if (score == rating) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        OutlinedTextField(
            viewModel.feedbackTextFlow.collectAsState().value, SurveyInputHandler(viewModel, 1),
            Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.rewards_survey_feedback)) },
        )
        Button(onClick = ActionDispatcher(21, viewModel, onClose), enabled = rating > 0) { SurveyContinueButtonText() }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}

/** One saved card or wallet: provider, card and status; tapping it calls [onClick]. */
@Composable
fun SavedPaymentMethodRow(method: SavedPaymentMethod, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp)) {
        Text(listOfNotNull(method.paymentProvider?.toString(), method.cardIdentifier).joinToString(" "), Modifier.weight(1f))
        method.cardStatus?.let { Text(it.toString()) }
    }
}

private const val ACTION_CANCEL = "cancel"
private const val ACTION_HELP = "help"
