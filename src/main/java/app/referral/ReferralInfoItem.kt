package app.referral

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography

/**
 * One step of the referral's how-it-works list: its [number] and [title], and a button reading
 * [buttonId] that runs [buttonAction] when both are given.
 */
data class ReferralInfoItem(
    val number: String,
    val title: String,
    val buttonId: String? = null,
    val buttonAction: (() -> Unit)? = null,
)

/** The step as the how-it-works card lists it: its number beside its title and button. */
@Composable
fun ReferralInfoItem.renderItem() {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(number, color = AppColors.accent, style = Typography.title)
        Column(Modifier.padding(start = 16.dp).weight(1f)) {
            Text(title, color = AppColors.secondaryText, style = Typography.body)
            if (buttonId != null && buttonAction != null) {
                TextButton(onClick = buttonAction) { Text(buttonId, color = AppColors.accent) }
            }
        }
    }
}
