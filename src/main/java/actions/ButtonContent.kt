package actions

import W.compose
import android.util.Patterns
import androidx.compose.animation.AnimatedVisibilityScope
import app.demographics.ServerListContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.deeplink2.SwitchAction
import app.ui.postpurchase.OrderConfirmedViewModel
import app.ui.postpurchase.SendOrderConfirmedEmailJob
import kotlinx.coroutines.launch
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.email.AddEmailFragment
import com.app.tgtg.model.remote.Server
import purchaseflow.ArchiveHandler
import serverpicker.ServerPickerFragment

/**
 * Animated content of the screens in ScreenContent, by [kind]:
 * 4: the post-purchase email step's submit button (box scope, fragment, email, error); an address
 *    that is not valid sets the error, a valid one gets the order's confirmation and moves the
 *    flow on.
 * 6: the server picker's list (fragment, visible servers, all servers, selected server), one row
 *    per visible server, the selected one highlighted; a tap selects.
 */
class ButtonContent(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (kind) {
            4 -> submitButton(composer)
            6 -> serverList(composer)
            else -> throw IllegalArgumentException("No button content of kind $kind")
        }
    }

    private fun submitButton(composer: Composer) {
        composer.compose {
            Button(onClick = ::submitEmail, modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                Text(stringResource(R.string.save))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun submitEmail() {
        val fragment = second as AddEmailFragment
        val email = third as MutableState<Any?>
        val errorRes = fourth as MutableIntState
        val address = email.value as String
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            errorRes.intValue = R.string.invalid_email
            return
        }
        // The confirmation of the order goes to the address; once sent, the flow moves on.
        val flow = ViewModelProvider(fragment.requireActivity())[ArchiveHandler::class.java]
        val emailViewModel = ViewModelProvider(fragment)[OrderConfirmedViewModel::class.java]
        emailViewModel.viewModelScope.launch {
            SendOrderConfirmedEmailJob(emailViewModel, flow.savedState.get<String>("ORDER_ID"), address, flow::goToNextStep, SwitchAction(fragment, 27))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun serverList(composer: Composer) {
        val fragment = first as ServerPickerFragment
        val visibleServers = second as MutableState<Any?>
        val allServers = third as State<Any?>
        val selectedServer = fourth as State<Any?>
        composer.compose {
            // Until a search fills the visible servers (seeded before the list came), all show.
            val servers = (visibleServers.value ?: allServers.value) as List<Server>? ?: emptyList()
            val selected = selectedServer.value as Server?
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                items(servers.size) { index -> ServerListContent(index, servers, selected, fragment.viewModel) }
            }
        }
    }
}
