/*
 * Shows a minus button, the period with its total quantity, and a plus button in one row; the
 * buttons only run the callbacks, so the text changes only when the caller passes a new
 * totalQuantity.
 */
package app.ui.schedule

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography

/** The scheduled period, from [scheduledStartTime] to [scheduledEndTime], with the quantity taken in it and buttons to change it. */
@Composable
fun TimeBanner(
    modifier: Modifier = Modifier,
    totalQuantity: Int,
    scheduledStartTime: String,
    scheduledEndTime: String,
    decreaseQuantity: () -> Unit,
    increaseQuantity: () -> Unit,
) {
    // The caller's modifier comes first, then full width and 16 dp side padding.
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = decreaseQuantity) { Text("-", style = Typography.buttonStyle, color = AppColors.Primary) }
        // Weight 1 gives the text all the width the buttons leave; times 10:00 and 12:00 with
        // quantity 3 read "10:00 - 12:00: 3".
        Text(
            text = "$scheduledStartTime - $scheduledEndTime: $totalQuantity",
            modifier = Modifier.weight(1f),
            style = Typography.bodyStyle,
            color = AppColors.TextPrimary,
            textAlign = TextAlign.Center,
        )
        TextButton(onClick = increaseQuantity) { Text("+", style = Typography.buttonStyle, color = AppColors.Primary) }
    }
}
