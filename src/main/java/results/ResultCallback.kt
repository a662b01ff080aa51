package results

import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import settings.AppSettings2

/**
 * The permission result of the notification settings screen (kind 14): a denied permission that
 * the system will no longer ask for is remembered as permanently denied, so the screen points to
 * the system settings next time; the toggles then show the new state.
 */
class ResultCallback(private val activity: NotificationSettingsActivity, private val kind: Int) :
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        for ((permission, granted) in result) {
            if (!granted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                val key = if (permission.contains("CALENDAR")) "calendarPermissionPermanentlyDenied"
                else "notificationPermissionPermanentlyDenied"
                AppSettings2.appsettings.edit().putBoolean(key, true).apply()
            }
        }
        activity.refreshUi()
    }
}
