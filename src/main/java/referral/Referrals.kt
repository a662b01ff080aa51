package referral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.Server
import servers.ServerItem

/** The referral invitation block of the invite-friends screens, and the server list beside it. */
class Referrals {

    /** The invitation text and the invite button, which calls [onInvite]. */
    @Composable
    fun Content(onInvite: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.invite_your_friends), fontWeight = FontWeight.Bold)
            Button(onClick = onInvite) { Text(stringResource(R.string.invite)) }
        }
    }

    /** A row per server of [servers]; [selected] is shown as chosen. */
    @Composable
    fun ReferralList(modifier: Modifier = Modifier, servers: List<*>, selected: Server) {
        Column(modifier = modifier.fillMaxWidth()) {
            servers.filterIsInstance<Server>().forEach { server ->
                ServerItem(server = server, isSelected = server == selected, onSelect = null)
            }
        }
    }

    companion object {
        /** Compose stability marker of this class, read by its restart lambdas. */
        @JvmField
        var stability = 0
    }
}
