package serverpicker

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.model.remote.Server
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.ApiFactory

/**
 * The developer menu's backend choice: the servers to pick from (the backend's environment list;
 * null while it loads, empty when it could not be had) and the selected one, at first the one in
 * use, which is saved as the backend address on confirm.
 */
class ServerPickerViewModel(application: Application) : AndroidViewModel(application) {

    private val current = Server(application.getString(R.string.server_current), ApiFactory.baseUrl(application))

    private val serversState = MutableStateFlow<List<Server>?>(null)
    val servers: StateFlow<List<Server>?> = serversState.asStateFlow()

    init {
        viewModelScope.launch {
            val api = (application as MainApplication).singletonComponent.backendApiProvider.get()
            serversState.value = runCatching { api.getEnvironmentList().body()?.environments }.getOrNull().orEmpty()
        }
    }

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
