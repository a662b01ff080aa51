package actions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import W.compose
import com.app.tgtg.model.remote.Server
import serverpicker.ServerPickerFragment
import servers.ServerItem

/**
 * Animated content of the screens in ScreenContent, by [kind]: 6 the server picker's list, one
 * row per visible server, the selected one highlighted; a tap selects.
 */
class ButtonContent(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            6 -> serverList(composer)
            else -> throw IllegalArgumentException("No button content of kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun serverList(composer: Composer) {
        val fragment = first as ServerPickerFragment
        val visibleServers = second as MutableState<Any?>
        val selectedServer = fourth as State<Any?>
        composer.compose {
            val servers = visibleServers.value as List<Server>? ?: emptyList()
            val selected = selectedServer.value as Server?
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                items(servers) { server ->
                    val isSelected = selected?.domain.equals(server.domain, ignoreCase = true)
                    ServerItem(server, isSelected) { fragment.viewModel.selectServer(it) }
                }
            }
        }
    }
}
