/*
 * Shows a Material 3 dialog. Its confirm button can first launch the system's notification
 * settings for this package, and "not now" or dismissing calls onDismiss. The function only
 * composes, so the caller decides when the dialog goes away.
 */
package U2

import android.content.Intent
import android.provider.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/**
 * Asks the user to turn the app's notifications on in the system settings. [openSettings] opens
 * the app's notification settings when confirmed; either answer then calls its callback.
 */
@Composable
fun showOpenSettingsNotificationsDialog(
    openSettings: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The context is read during composition so the click handler can use it later to start the
    // settings screen.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.orders_notifications_off_title)) },
        text = { Text(stringResource(R.string.orders_notifications_off_message)) },
        confirmButton = {
            TextButton(onClick = {
                if (openSettings) {
                    // NEW_TASK lets the start work even when LocalContext is not an activity
                    // context.
                    context.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                onConfirm()
            }) { Text(stringResource(R.string.orders_open_settings)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.orders_not_now)) } },
    )
}
