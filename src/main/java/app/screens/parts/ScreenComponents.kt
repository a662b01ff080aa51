package app.screens.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.badges.ToggleFlagAction
import app.store.preview.ClickDispatcher
import app.ui.compose.ActionDispatcher
import com.app.tgtg.R
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.specialrewards.SpecialReward
import W6.SpecialRewardsViewModel
import functions.ComposableFunction
import input.InputFieldState
import survey.rewards.NotRedeemedSurveyViewModel
import survey.rewards.SurveyContinueButtonTextAlt

/** A row with [title] and [value], and [subtitle] and [note] below them. */
@Composable
fun DetailRow(title: String, value: String, subtitle: String, note: String) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text(title, Modifier.weight(1f), fontWeight = FontWeight.Bold)
            Text(value)
        }
        Text(subtitle)
        Text(note)
    }
}

/** The amount field with its [currency]; edits go to [onValueChange], the error of [state] shows below. */
@Composable
fun MoneyInputField(amount: String, currency: String, state: InputFieldState, onValueChange: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = amount,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                enabled = state.enabled,
                isError = state.error != null,
                singleLine = true,
            )
            Text(currency, Modifier.padding(start = 8.dp))
        }
        state.error?.let { Text(it) }
    }
}

/** The amount field as the rating questions show it: [value] in [currencySymbol], with no error. */
@Composable
fun MoneyInputField(value: String, currencySymbol: String, modifier: Modifier = Modifier, onValueChange: (String) -> Unit) {
    Column(modifier) { MoneyInputField(value, currencySymbol, InputFieldState(), onValueChange) }
}

/** The sheet of [reward]: its text and store; [onRedeem] redeems it, [onDismiss] closes the sheet. */
@Composable
fun SpecialRewardSheet(reward: SpecialReward, viewModel: SpecialRewardsViewModel, onDismiss: () -> Unit, onRedeem: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(reward.rewardFullText ?: "", fontWeight = FontWeight.Bold)
        listOfNotNull(reward.storeName, reward.storeAddress, reward.expirationDate).forEach { Text(it) }
        Row {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) }
            TextButton(onClick = onRedeem) { Text(stringResource(R.string.redeem)) }
        }
    }
}

/** The state of [order], then [content] composed with the order. */
@Composable
fun OrderContent(order: Order, content: ComposableFunction) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(order.state.toString(), fontWeight = FontWeight.Bold)
        content.invoke(order, currentComposer, 0)
    }
}

/** A card for [invitation] and its state; tapping it calls [onClick]. */
@Composable
fun InvitationCard(invitation: Invitation, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(8.dp).clickable(onClick = onClick)) {
        Text(invitation.state.toString(), Modifier.padding(12.dp))
    }
}

/** A card for the item details screen of [navController]; tapping it calls [onClick]. */
@Composable
fun ItemDetailsCard(navController: NavHostController, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(8.dp).clickable(onClick = onClick)) {
        Text(navController.currentDestination?.route ?: "", Modifier.padding(12.dp))
    }
}

/**
 * The survey of a reward that was not redeemed: one tick per reason (ToggleFlagAction) and a free
 * text, sent with Next once a reason is ticked (the answer is tracked, then [onClose] runs); Close
 * leaves it unanswered.
 */
@Composable
fun NotRedeemedSurvey(viewModel: NotRedeemedSurveyViewModel, onClose: () -> Unit) {
    val answers = viewModel.selectedAnswers.collectAsState().value
    val reasons = stringArrayResource(R.array.rewards_survey_reasons)
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.don_survey_not_redeemed), fontWeight = FontWeight.Bold)
        answers.forEachIndexed { index, ticked ->
            val onToggle = remember(viewModel, index) { ToggleFlagAction(viewModel, index, 2) }
            Row(Modifier.fillMaxWidth().clickable { onToggle.invoke() }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = ticked, onCheckedChange = { onToggle.invoke() })
                Text(reasons[index])
            }
        }
        OutlinedTextField(
            viewModel.freeTextAnswer.collectAsState().value, { ClickDispatcher(viewModel, 4)(it) },
            Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.rewards_survey_feedback)) },
        )
        Button(onClick = ActionDispatcher(20, viewModel, onClose), enabled = answers.any { it }) { SurveyContinueButtonTextAlt() }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
