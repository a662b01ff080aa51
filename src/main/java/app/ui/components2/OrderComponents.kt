/*
 * Three composables for order and referral screens, gathered in one object and exposed as static
 * members. Each lays out text and buttons and only forwards taps to the callbacks it receives;
 * none keeps state. CollectionScreen is a full step of the order flow, and YesNoQuestion puts the
 * shared YesNoButtons under a title. StatusButton picks its colours, and whether it is enabled,
 * from a ReferralAcceptanceState.
 */
package app.ui.components2

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.discover3.ReferralAcceptanceState
import app.order.flow.OrderViewModel
import app.screens.YesNoButtons
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.R

/** Parts of the order screens. */
object OrderComponents {

    /**
     * The collection step of an order of [activity]: a button that confirms the collection
     * ([onCollect]) and one that goes back ([onBack]).
     */
    @JvmStatic
    @Composable
    fun CollectionScreen(activity: Activity, viewModel: OrderViewModel, onCollect: () -> Unit, onBack: () -> Unit = { activity.finish() }) {
        // Stacks the title and two full-width buttons with 12 dp between them, inside 16 dp of
        // padding.
        Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = stringResource(R.string.collect_your_order), style = Typography.title, color = AppColors.textPrimary)
            // Confirming only calls onCollect; this screen does not move on by itself.
            Button(
                onClick = onCollect,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
            ) {
                Text(text = stringResource(R.string.confirm_collection), color = AppColors.onPrimary)
            }
            // By default, going back finishes the activity passed in; callers can give another
            // onBack.
            OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.back), color = AppColors.primary)
            }
        }
    }

    /** [title] over yes and no buttons; [behaviourEnum] marks the one chosen. */
    @JvmStatic
    @Composable
    fun YesNoQuestion(title: String, behaviourEnum: Boolean? = null, yesCallback: () -> Unit, noCallback: () -> Unit) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = title, style = Typography.body, color = AppColors.textPrimary)
            // behaviourEnum goes on as the answer unchanged, and yes and no taps call the two
            // callbacks directly.
            YesNoButtons(answer = behaviourEnum, onYesClick = yesCallback, onNoClick = noCallback)
        }
    }

    /** A button labelled [label] whose look follows the referral [state]; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun StatusButton(modifier: Modifier = Modifier, label: String, state: ReferralAcceptanceState, onClick: () -> Unit) {
        // Three looks follow. ACCEPTED draws the button filled in primary. DECLINED disables it,
        // so Material's disabled colours apply and taps are ignored. Any other state draws surface
        // with primary text.
        val accepted = state == ReferralAcceptanceState.ACCEPTED
        Row(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Button(
                onClick = onClick,
                enabled = state != ReferralAcceptanceState.DECLINED,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (accepted) AppColors.primary else AppColors.surface,
                    contentColor = if (accepted) AppColors.onPrimary else AppColors.primary,
                ),
            ) {
                // The label is shown as given, with no style of its own.
                Text(text = label)
            }
        }
    }
}
