package servers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.app.tgtg.model.remote.Server

/**
 * The server search: keeps in [visibleServers] the servers whose name or domain holds the query
 * (ignoring case); a blank query shows them all.
 */
class ServerSearch(
    private val servers: State<Any?>,
    private val visibleServers: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(query: String) {
        @Suppress("UNCHECKED_CAST")
        val all = servers.value as List<Server>? ?: return
        visibleServers.value =
            if (query.isBlank()) all
            else all.filter { it.name.contains(query, ignoreCase = true) || it.domain.contains(query, ignoreCase = true) }
    }
}
