/*
 * Draws a rounded card holding a title string and a right-aligned row of two text buttons. It
 * keeps no state: the buttons call the given lambdas directly, so the caller decides whether the
 * dialog goes away.
 */
package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.getStringRes
import app.ui.AppColors
import com.app.tgtg.R
import theme.AppTypography

/** The body of a confirm dialog: a question, then cancel (dismiss) and confirm buttons. */
@Composable
fun ConfirmDialogContent(confirm: () -> Unit, dismiss: () -> Unit) {
    // The first padding sits outside the background, giving a 24dp margin around the card; the
    // padding after the background is the card's 16dp inner space.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth()
            .background(AppColors.surface, RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        // The title text comes from a string resource through getStringRes.
        Text(text = getStringRes(R.string.pc_confirm_title), color = AppColors.textPrimary, style = AppTypography.title)
        // Arrangement.End pushes both buttons to the right. Cancel is placed first, so confirm
        // ends up rightmost.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = dismiss) { Text(text = getStringRes(R.string.pc_cancel), color = AppColors.textSecondary) }
            TextButton(onClick = confirm) { Text(text = getStringRes(R.string.pc_confirm), color = AppColors.primary) }
        }
    }
}
