package referrallist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.app.tgtg.model.remote.Server
import servers.ServerItem

/** The list of backend servers to pick from, the one in use marked. */
class Referrals {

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
