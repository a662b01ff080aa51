package app.login.model

import S7.EventLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiService
import app.analytics.EventTrackingManager
import app.deeplink2.DeepLink
import app.order.redeem.Session
import app.order.redeem.UserRepository
import avatarpicker.AvatarPickerFragment
import flags.Flags
import kotlinx.coroutines.CoroutineScope
import payment.ContextHolder
import settings.AppSettings2

/**
 * View model of the splash screen. The start block loads the start-up data; [updateState] then
 * tells the screen, once, that the start is done (true) or failed or timed out (false), and the
 * screen routes the user on.
 */
class SplashViewModel(
    /** Scope of the start block; it belongs to the app, so the block is not cut off by the screen. */
    val scope: CoroutineScope,
    val session: Session,
    val userRepository: UserRepository,
    val analytics: EventTrackingManager,
    val featureFlags: Flags,
    /** Keeps a payment that was interrupted, under the key "SplashViewModel". */
    val contextHolder: ContextHolder,
    handle: SavedStateHandle,
    val api: ApiService,
) : ViewModel() {
    /** The screen's saved state; "DEEP_LINK" holds a deep link that opened the app. */
    val savedState = SavedLinkState(handle)

    /** The same saved state, read by the routing step. */
    val deepLinkStore: SavedLinkState
        get() = savedState

    init {
        // A link opened while logged out is followed at the first start after sign-in.
        if (handle.get<Any?>("DEEP_LINK") == null && session.loginState.isLoggedIn) {
            pendingDeepLink?.let { handle["DEEP_LINK"] = it }
            pendingDeepLink = null
        }
    }

    val settings = Settings()

    /** One-shot start events for the screen: the Boolean of [updateState]. */
    val configEvents: Lazy<EventLiveData> = lazy { EventLiveData() }

    private var stateSent = false

    /** Sends the start result to the screen; only the first call (result or timeout) counts. */
    fun updateState(success: Boolean) {
        synchronized(this) {
            if (stateSent) return
            stateSent = true
        }
        configEvents.value.update(success)
    }

    /** Loads the start-up data from the server and keeps its user (with the user's settings) and flags; true when the server answered. */
    suspend fun loadStartup(): Boolean {
        val response = api.getStartup()
        response.body()?.let { startup ->
            startup.user?.let { user ->
                userRepository.setUser(user)
                // The signed-in user's id keys the per-user settings; a user who has not picked
                // an avatar yet starts with the picker's first style.
                AppSettings2.settings.edit().putString("currentUserId", user.userId?.value).apply()
                AppSettings2.currentUserId = user.userId
                AvatarPickerFragment.keepFirstStyle()
                // The user's settings load with the user, as screens reached straight from the start read them.
                userRepository.refreshUser()
            }
            featureFlags.save(startup.featureFlags)
        }
        return response.isSuccessful
    }

    companion object {
        /** A link opened while logged out, kept by DeepLinkActivity until the user signs in. */
        @Volatile
        var pendingDeepLink: DeepLink? = null
    }

    class Settings {
        /** The tracking-consent prompt is part of every build of the app. */
        val trackingFeature = Feature(true)
    }

    class Feature(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    class SavedLinkState(private val handle: SavedStateHandle) {
        fun valueFor(key: String): Any? = handle.get<Any?>(key)

        fun get(key: String): Any? = handle.get<Any?>(key)
    }
}
