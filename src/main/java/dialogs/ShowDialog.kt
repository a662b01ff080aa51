@file:JvmMultifileClass
@file:JvmName("Dialogs")

package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/**
 * A confirmation dialog with the string [messageRes] (no text when null): its confirm button runs
 * [onConfirm], its dismiss button and a tap outside run [onDismiss].
 */
@Composable
fun showDialog(modifier: Modifier = Modifier, messageRes: Int?, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        text = if (messageRes != null) { { Text(stringResource(messageRes)) } } else null,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
