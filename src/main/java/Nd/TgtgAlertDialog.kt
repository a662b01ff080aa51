/*
 * Lays out a Material 3 alert from string resource ids, resolving each with stringResource at
 * composition. Each button calls only its own callback, and a tap outside or a back press calls
 * onDismissRequest. Nothing here closes the dialog, so the caller has to stop composing it.
 */
package Nd

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/** The app's two-button alert: a title, a message, and positive and negative buttons in their colours. */
@Composable
fun TgtgAlertDialog(
    title: Int,
    message: Int,
    positiveButtonColor: Color,
    onPositiveClick: () -> Unit,
    negativeButtonText: Int,
    onNegativeClick: () -> Unit,
    negativeButtonColor: Color,
    onDismissRequest: () -> Unit,
    positiveButtonText: Int = android.R.string.ok,
) {
    // When positiveButtonText is not passed, the button shows the platform's OK string.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(message)) },
        confirmButton = {
            TextButton(onClick = onPositiveClick) { Text(stringResource(positiveButtonText), color = positiveButtonColor) }
        },
        dismissButton = {
            TextButton(onClick = onNegativeClick) { Text(stringResource(negativeButtonText), color = negativeButtonColor) }
        },
    )
}
