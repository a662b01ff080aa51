/*
 * Reads and updates push notification settings through the backend and keeps the latest successful
 * result in a state flow. Both fetch and update unwrap the response's pushNotificationsSettings
 * and store it only on success, so a failure leaves the previous value in place.
 * getCurrentSettings returns that cached value, or settings with a default DailyReminder before
 * any success.
 */
package app.order.redeem

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import api.BackendApi as ApiService
import com.app.tgtg.model.remote.DailyReminder
import com.app.tgtg.model.remote.PushNotificationsSettings
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequest
import kotlinx.coroutines.flow.MutableStateFlow

class NotificationSettingsRepository(
    private val context: Context,
    private val apiService: ApiService,
) {
    private val settingsFlow = MutableStateFlow<PushNotificationsSettings?>(null)

    /**
     * Reports the system-level notification permission for the app, separate from the backend
     * settings.
     */
    fun notificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * mapCatching turns an exception thrown while unwrapping into a failed Result.
     */
    suspend fun fetchNotificationSettings(): Result<PushNotificationsSettings> {
        return apiService.getPushNotificationSettings()
            .mapCatching { it.pushNotificationsSettings }
            .apply {
                onSuccess { settings ->
                    settingsFlow.value = settings
                }
            }
    }

    fun getCurrentSettings() =
        settingsFlow.value
            ?: PushNotificationsSettings(
                dailyReminder = DailyReminder(),
            )

    suspend fun updateNotificationSettings(settings: PushNotificationsSettings): Result<PushNotificationsSettings> {
        return apiService.updatePushNotificationSettings(PushNotificationSettingsRequest(settings))
            .mapCatching { it.pushNotificationsSettings }
            .apply {
                onSuccess { updatedSettings ->
                    settingsFlow.value = updatedSettings
                }
            }
    }
}
