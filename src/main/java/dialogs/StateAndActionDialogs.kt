// Members of the dialogs.Dialogs facade (one class from several files): the
// dialogs and sheets that the order screen's restart wrappers (app.order.ui3) draw again.
@file:JvmMultifileClass
@file:JvmName("Dialogs")

package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.app.tgtg.R

/** A plain dialog shown while [state] holds true; its button or a tap outside closes it. */
@Composable
fun StateDialog(state: MutableState<Boolean>) {
    if (!state.value) return
    Dialog(onDismissRequest = { state.value = false }) {
        Card {
            TextButton(onClick = { state.value = false }, modifier = Modifier.padding(16.dp)) {
                Text(stringResource(R.string.close))
            }
        }
    }
}

/** An alert shown while [state] holds true, closed by its OK button. */
@Composable
fun StateAlert(state: MutableState<Boolean>) {
    if (!state.value) return
    AlertDialog(
        onDismissRequest = { state.value = false },
        confirmButton = { TextButton(onClick = { state.value = false }) { Text(stringResource(R.string.ok)) } },
    )
}

/** A prompt shown while [state] holds true: OK and Cancel both close it. */
@Composable
fun StatePrompt(state: MutableState<Boolean>) {
    if (!state.value) return
    AlertDialog(
        onDismissRequest = { state.value = false },
        confirmButton = { TextButton(onClick = { state.value = false }) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = { state.value = false }) { Text(stringResource(R.string.orders_cancel)) } },
    )
}

/** A dialog with a confirm ([onPrimary]) and a cancel ([onSecondary]) action; [onTertiary] on dismiss. */
@Composable
fun ActionsDialog(onPrimary: () -> Unit, onSecondary: () -> Unit, onTertiary: () -> Unit) {
    AlertDialog(
        onDismissRequest = onTertiary,
        confirmButton = { TextButton(onClick = onPrimary) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onSecondary) { Text(stringResource(R.string.orders_cancel)) } },
    )
}

/** The same two actions as [ActionsDialog] in a bottom sheet; [onTertiary] when it is dismissed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionsSheet(onPrimary: () -> Unit, onSecondary: () -> Unit, onTertiary: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onTertiary) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(onClick = onPrimary) { Text(stringResource(R.string.ok)) }
            TextButton(onClick = onSecondary) { Text(stringResource(R.string.orders_cancel)) }
        }
    }
}

/** A progress dialog that blocks the screen while [isVisible]; it can't be dismissed. */
@Composable
fun VisibilityDialog(isVisible: Boolean) {
    if (!isVisible) return
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        CircularProgressIndicator()
    }
}
