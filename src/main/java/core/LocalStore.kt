package core

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The user's tracking-consent choices, kept on the device. The consent sheet stores the answer
 * with [saveConsent]; [trackingAllowed] holds the choice that analytics follow, loaded by
 * [refreshTrackingSettings].
 */
class LocalStore(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("tracking_settings", Context.MODE_PRIVATE)

    private val allowed = MutableStateFlow(false)
    val trackingAllowed: StateFlow<Boolean> = allowed.asStateFlow()

    /** True once the user has answered the consent question, whatever the answer. */
    suspend fun hasConsentAnswer(): Boolean = withContext(Dispatchers.IO) {
        prefs.contains(KEY_TRACKING_ALLOWED)
    }

    /** Loads the stored choice into [trackingAllowed]; no answer counts as not allowed. */
    suspend fun refreshTrackingSettings() {
        allowed.value = withContext(Dispatchers.IO) { prefs.getBoolean(KEY_TRACKING_ALLOWED, false) }
    }

    /** The stored answer, or null before the user has answered. */
    fun storedChoice(): Boolean? =
        if (prefs.contains(KEY_TRACKING_ALLOWED)) prefs.getBoolean(KEY_TRACKING_ALLOWED, false) else null

    fun saveConsent(trackingAllowed: Boolean) {
        prefs.edit()
            .putBoolean(KEY_TRACKING_ALLOWED, trackingAllowed)
            .putLong(KEY_ANSWERED_AT, System.currentTimeMillis())
            .apply()
        allowed.value = trackingAllowed
    }

    private companion object {
        const val KEY_TRACKING_ALLOWED = "tracking_allowed"
        const val KEY_ANSWERED_AT = "consent_answered_at"
    }
}
