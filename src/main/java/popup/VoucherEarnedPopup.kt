package popup

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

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
                TextButton(onClick = onActivateClick) { Text(stringResource(R.string.activate)) }
            } else {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) }
            }
        },
        dismissButton = if (mode == 1) ({ TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } }) else null,
        title = { Text(stringResource(R.string.voucher_earned, rewardPrice)) },
        text = { Text(stringResource(R.string.reward_valid_until, expirationDate)) },
    )
}
