/*
 * Draws the account settings as a plain column of text buttons. It only reads the view model and
 * sends every user choice back through the callbacks, leaving navigation to the caller.
 */
package velraTix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import manageaccount.ManageAccountViewModel

/**
 * The account page: back ([onBack]), the referral row when the user is offered one (hands
 * "referral" to [onAction]) and the delete-account button ([onDeleteAccount]).
 */
@Composable
fun AccountPage(viewModel: ManageAccountViewModel, onBack: () -> Unit, onAction: (String) -> Unit, onDeleteAccount: () -> Unit) {
    // Fills the screen with 16 dp padding and 8 dp between rows.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.account), fontWeight = FontWeight.Bold)
        // Checked on each recomposition, so the row appears or disappears with the view model's
        // answer.
        if (viewModel.showUserReferral()) {
            TextButton(onClick = { onAction("referral") }) { Text(stringResource(R.string.invite_friends)) }
        }
        // The delete button is shown unconditionally.
        TextButton(onClick = onDeleteAccount) { Text(stringResource(R.string.delete_account)) }
    }
}
