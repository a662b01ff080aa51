/*
 * Has two overloads: a general confirmation dialog driven by string resource ids, and a log-out
 * variant. The log-out variant fills in fixed resources and delegates to the general one, so both
 * share the same button behaviour.
 */
package dialogs

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** Asks to confirm an action: confirming runs [onConfirm] and closes, as dismissing does. */
@Composable
fun ConfirmationDialog(
    @StringRes title: Int,
    @StringRes confirmText: Int,
    @StringRes message: Int,
    onConfirm: () -> Unit,
    @StringRes dismissText: Int,
    onDismiss: () -> Unit,
) {
    // Confirm runs onConfirm and then onDismiss, in that order, so callers need not close the
    // dialog themselves. The dismiss button and a tap outside only run onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(message)) },
        confirmButton = { TextButton(onClick = { onConfirm(); onDismiss() }) { Text(stringResource(confirmText)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(dismissText)) } },
    )
}

/** Asks to confirm logging out: [onConfirm] logs out, [onDismiss] only closes. */
@Composable
fun ConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The title and the confirm button use the same string; the cancel label comes from the orders
    // strings.
    ConfirmationDialog(
        title = R.string.settings_log_out,
        confirmText = R.string.settings_log_out,
        message = R.string.items_log_out_question,
        onConfirm = onConfirm,
        dismissText = R.string.orders_cancel,
        onDismiss = onDismiss,
    )
}
