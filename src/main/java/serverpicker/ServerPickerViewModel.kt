package serverpicker

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.app.tgtg.R
import com.app.tgtg.model.remote.Server
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.ApiFactory

/**
 * The developer menu's backend choice: the servers to pick from (the built-in one and the one in
 * use) and the selected one, which is saved as the backend address on confirm.
 */
class ServerPickerViewModel(application: Application) : AndroidViewModel(application) {

    private val current = Server(application.getString(R.string.sc2_server_current), ApiFactory.baseUrl(application))
    private val builtIn = Server(application.getString(R.string.sc2_server_default), application.getString(R.string.api_base_url))

    private val serversState = MutableStateFlow<List<Server>?>(listOf(current, builtIn).distinctBy { it.domain.trimEnd('/') })
    val servers: StateFlow<List<Server>?> = serversState.asStateFlow()

    private val selectedState = MutableStateFlow(current)
    val selectedServer: StateFlow<Server> = selectedState.asStateFlow()

    fun selectServer(server: Server) {
        selectedState.value = server
    }

    /** Saves the selected server as the backend address; it takes effect for new API clients. */
    fun confirm() {
        getApplication<Application>().getSharedPreferences(ApiFactory.PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(ApiFactory.KEY_BASE_URL, selectedState.value.domain).apply()
    }
}
