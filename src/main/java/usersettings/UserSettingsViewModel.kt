package usersettings

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.UserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import refresh.RefreshItemCoroutine
import settings.AppSettings2

/** Holds the user's settings. */
class UserSettingsViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    /**
     * Signs the user out: the backend is told while the session is still valid (a failure does not
     * stop the sign-out), then the session's tokens and the user's data are dropped. It outlives the
     * settings screen, which closes at once.
     */
    fun logoutUser() {
        val api = userRepository.api
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            runCatching { api.logout() }
            RefreshItemCoroutine(AppSettings2.context).clear()
        }
        userRepository.setUser(UserData())
    }
}
