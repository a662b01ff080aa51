package viewutil

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R
import referral.MediaUploader

/** Composable helpers that the restart blocks of ComposeLambda call. */
object ViewExtensions {

    /**
     * Asks how to share the referral of [uploader]: [onShare] shares it, [onCopy] copies the link,
     * [onDismiss] closes the dialog.
     */
    @JvmStatic
    @Composable
    fun MediaUploadDialog(uploader: MediaUploader, onShare: () -> Unit, onCopy: () -> Unit, onDismiss: () -> Unit) {
        val referral = uploader.currentReferral()
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onShare) { Text(stringResource(R.string.share)) } },
            dismissButton = { TextButton(onClick = onCopy) { Text(stringResource(R.string.copy_link)) } },
            title = { Text(stringResource(R.string.invite_friends)) },
            text = { Text(referral?.c2cReferralCode ?: "") },
        )
    }
}
