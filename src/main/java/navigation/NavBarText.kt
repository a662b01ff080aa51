/*
 * Draws a screen's top bar as one 56 dp row: a text button that runs the caller's back action,
 * then the given title.
 */
package navigation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.R

/** A screen's top bar: back, then the screen's title. */
@Composable
fun NavBarText(text: String, onBack: () -> Unit) {
    // The fixed height keeps the bar the same size for any title, with both children centred
    // vertically.
    Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        // The label comes from resources; only onBack decides what back does.
        TextButton(onClick = onBack) { Text(stringResource(R.string.demographics_back), color = AppColors.brandGreen) }
        Text(text, style = Typography.sectionTitle)
    }
}
