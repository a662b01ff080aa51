package popup

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The popup telling the user that a referral earned a voucher worth [rewardPrice], valid until
 * [expirationDate]. [mode] 1 offers to activate it; other modes only close.
 */
@Composable
fun VoucherEarnedPopup(
    expirationDate: String,
    mode: Int,
    rewardPrice: String,
    onDismiss: () -> Unit,
    onActivateClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            if (mode == 1) {
                TextButton(onClick = onActivateClick) { Text("Activate") }
            } else {
                TextButton(onClick = onDismiss) { Text("OK") }
            }
        },
        dismissButton = if (mode == 1) ({ TextButton(onClick = onDismiss) { Text("Close") } }) else null,
        title = { Text("Voucher earned: $rewardPrice") },
        text = { Text("Valid until $expirationDate") },
    )
}
