/*
 * Shows a contact form to callers that pass an explicit composer: the entry point fills in a null
 * modifier and casts the callback, then hands off to the composable content. The content collects
 * four view model state flows (name, feedback, submitting, submitted) and redraws whenever one
 * changes. Text edits go through InputLengthCheck, and sending launches SubmitSupportMessage in
 * the view model's scope. Once submitted turns true, only the back button and the sent text
 * remain.
 */
package donation

import W.compose
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.contactus.ContactUsViewModel
import app.contactus.InputLengthCheck
import app.contactus.SubmitSupportMessage
import com.app.tgtg.R
import kotlinx.coroutines.launch

/** The donation screens that activities compose with an explicit composer. */
object DonationScreens {
    /**
     * A charity's message about a donation: name and message, sent with the order id the screen
     * was opened with ("order_id", may be null). After a successful send a thank-you shows.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ContactUs(modifier: Modifier?, viewModel: ContactUsViewModel, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        // A null modifier falls back to the empty Modifier, so the content always has a chain to
        // extend.
        composer.compose { ContactUsContent(modifier ?: Modifier, viewModel, onBack as () -> Unit) }
    }

    @Composable
    private fun ContactUsContent(modifier: Modifier, viewModel: ContactUsViewModel, onBack: () -> Unit) {
        val name by viewModel.name.collectAsState()
        val message by viewModel.feedback.collectAsState()
        val submitting by viewModel.isSubmittingState.collectAsState()
        val submitted by viewModel.isSubmittedState.collectAsState()
        Column(modifier.fillMaxSize().padding(24.dp)) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
            // After a send, the early return leaves the Column lambda, so the fields and the
            // button drop out of composition while the back button stays.
            if (submitted) {
                Text(stringResource(R.string.contact_sent))
                return@Column
            }
            // This field passes 1 to InputLengthCheck and the message field below passes 0, so
            // each edit reaches the view model tagged with its field.
            OutlinedTextField(
                value = name,
                onValueChange = InputLengthCheck(viewModel, 1),
                label = { Text(stringResource(R.string.contact_form_name)) },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = message,
                onValueChange = InputLengthCheck(viewModel, 0),
                label = { Text(stringResource(R.string.contact_message)) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            )
            // The button works only while no send is running and both fields hold non-blank text;
            // a message of only spaces keeps it disabled.
            Button(
                enabled = !submitting && name.isNotBlank() && message.isNotBlank(),
                onClick = { viewModel.viewModelScope.launch { SubmitSupportMessage(viewModel).submit() } },
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            ) { Text(stringResource(R.string.contact_send)) }
        }
    }
}
