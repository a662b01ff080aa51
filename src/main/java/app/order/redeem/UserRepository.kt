package app.order.redeem

import android.content.Context
import api.ApiService as BackendApi
import api.BackendApi as ApiService
import app.analytics.ImpressionEvent
import app.db.order.ImpressionDaoImpl
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetailsResponse
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The signed-in user, the user's settings and the app settings as the backend last sent them, with
 * the few local flags the screens keep about the user. Reads are served from memory; the refresh
 * and update calls go to the backend and keep the answer.
 */
class UserRepository(
    context: Context,
    val api: BackendApi,
) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var user: UserData = UserData()
    private var userSettings: UserSettings = UserSettings()
    private var appSettings: AppSettings = AppSettings()

    /** The user's hidden stores as the backend last sent them. */
    var hiddenStores: List<BasicItem> = emptyList()

    /** The latest settings, emitted again when a save asks for it. */
    val settingsFlow = MutableStateFlow(userSettings)

    /** Impressions waiting to be sent; collected by the impressions job. */
    val impressions = Impressions()

    /** The impressions kept until they are sent. */
    val impressionDao = ImpressionDaoImpl()

    val currentUser: UserData
        get() = user

    val userData: UserData
        get() = user

    fun getUser(): UserData = user

    fun currentUser(): UserData = user

    @JvmName("currentUserNow")
    fun getCurrentUser(): UserData = user

    fun profile(): UserData = user

    fun getSettings(): UserSettings = userSettings

    fun settings(): UserSettings = userSettings

    fun currentSettings(): UserSettings = userSettings

    fun getAppConfig(): AppSettings = appSettings

    fun currentConfiguration(): AppSettings = appSettings

    fun getConfig(): AppSettings = appSettings

    fun loyaltyStamps(): Int = user.mobileUserLoyaltyCard?.loyaltyStamps ?: 0

    fun getLoyaltyStamps(): Int = loyaltyStamps()

    fun isEmailUnverified(): Boolean = user.shouldVerifyEmail

    /** Whether the user may switch to business mode. */
    fun hasBusinessAccess(): Boolean = user.isBusiness

    fun verifyBannerShown(): Boolean = prefs.getBoolean(KEY_VERIFY_BANNER_SHOWN, false)

    var panicBannerDismissed: Boolean
        get() = prefs.getBoolean(KEY_PANIC_BANNER_DISMISSED, false)
        set(value) {
            prefs.edit().putBoolean(KEY_PANIC_BANNER_DISMISSED, value).apply()
        }

    fun setUser(user: UserData) {
        this.user = user
    }

    /** Keeps [settings]; with [notify] the settings flow emits them to its collectors. */
    fun saveSettings(settings: UserSettings, notify: Boolean) {
        userSettings = settings
        if (notify) {
            settingsFlow.value = settings
        }
    }

    fun saveAppSettings(settings: AppSettings) {
        appSettings = settings
    }

    /** Remembers that the notification was shown, so it is not shown again on this install. */
    fun markNotificationShown(notificationId: String) {
        val shown = prefs.getStringSet(KEY_SHOWN_NOTIFICATIONS, emptySet()).orEmpty() + notificationId
        prefs.edit().putStringSet(KEY_SHOWN_NOTIFICATIONS, shown).apply()
    }

    fun wasNotificationShown(notificationId: String): Boolean =
        prefs.getStringSet(KEY_SHOWN_NOTIFICATIONS, emptySet()).orEmpty().contains(notificationId)

    /** Fetches the user's settings and the app settings again and keeps them. */
    suspend fun refreshUser(): Result<UserSettings> {
        val settings = ApiService.result { api.getUserSettings() }
        settings.onSuccess { saveSettings(it, true) }
        ApiService.result { api.getAppSettings() }.onSuccess { appSettings = it }
        return settings
    }

    /** Sends the user as edited here; the backend's answer becomes the current user. */
    suspend fun updateUser(): Result<UserData> {
        val result = ApiService.result { api.updateUser(user) }
        result.onSuccess { user = it }
        return result
    }

    /** Sends the demographics answer in the background; the screen does not wait for it. */
    fun updateUserDemographics(update: UserDemographicsUpdate) {
        scope.launch { ApiService.result { api.updateDemographics(update) } }
    }

    class Impressions {
        val sharedFlow = MutableSharedFlow<ImpressionEvent>(extraBufferCapacity = 64)
    }

    companion object {
        private const val PREFS_NAME = "user_repository"
        private const val KEY_PANIC_BANNER_DISMISSED = "panic_banner_dismissed"
        private const val KEY_VERIFY_BANNER_SHOWN = "verify_banner_shown"
        private const val KEY_SHOWN_NOTIFICATIONS = "shown_notifications"

        private var badgeDetails: UserBadgeBannerDetailsResponse? = null

        /** The badge details the banner last showed; null before the first one. */
        @JvmStatic
        fun cachedBadgeDetails(): UserBadgeBannerDetailsResponse? = badgeDetails

        @JvmStatic
        fun saveLatestAchievedBadge(details: UserBadgeBannerDetailsResponse, badge: UserBadgeBannerDetail) {
            details.latestAchievedBadge = badge
            badgeDetails = details
        }

        @JvmStatic
        fun saveLatestInProgressBadge(details: UserBadgeBannerDetailsResponse, badge: UserBadgeBannerDetail) {
            details.latestInProgressBadge = badge
            badgeDetails = details
        }
    }
}
