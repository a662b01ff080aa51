/*
 * A header for demographics pages: a row of back and skip text buttons above the question and its
 * explanation, in brand green and the app's typography. Each button only calls the handler it is
 * given.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.R

/**
 * The top of a demographics page: back (when [showBack]) and skip, then the page's question and
 * its explanation.
 */
@Composable
fun DemographicsHeader(
    modifier: Modifier,
    showBack: Boolean,
    question: String,
    details: String,
    onBack: () -> Unit,
    onSkip: () -> Unit,
) {
    // The padding of 16 dp at the sides and 8 dp at the top and bottom is added after the caller's
    // modifier and surrounds both the buttons and the texts.
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth()) {
            if (showBack) {
                TextButton(onClick = onBack) { Text(stringResource(R.string.demographics_back), color = AppColors.brandGreen) }
            }
            // The weighted spacer takes the free width, so skip stays at the row's end whether or
            // not back is shown.
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onSkip) { Text(stringResource(R.string.demographics_skip), color = AppColors.brandGreen) }
        }
        Text(question, style = Typography.buttonLabel, color = AppColors.brandGreen)
        Text(details, modifier = Modifier.padding(top = 4.dp), style = Typography.labelLarge)
    }
}
