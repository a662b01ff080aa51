package app.screens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** Compose pieces of the invite-friends prompts on the Discover tab. */
object InviteFriendsExtension {

    /** The string resource [id] in the current composition's locale. */
    @Composable
    fun getString(id: Int): String = stringResource(id)

    /** The invite-friends dialog that the user closes with its one button or by tapping outside. */
    @Composable
    fun DismissableDialog(onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
            title = { Text(stringResource(R.string.invite_friends)) },
        )
    }
}

/** The welcome dialog shown once when the user gets a loyalty card; [onDismiss] stores it seen. */
@Composable
fun LoyaltyCardWelcomeDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        title = { Text(stringResource(R.string.loyalty_title)) },
    )
}
