package callbacks

import androidx.activity.result.ActivityResultCallback
import com.app.tgtg.activities.postpurchase.notification.AddReminderFragment
import settings.AppSettings2

/**
 * The answer to the reminder step's permission request: a refusal the system will not ask again
 * is remembered, so the step is not offered again; either way the step reads the permissions anew.
 */
class PermissionResultCallback(private val fragment: AddReminderFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        for ((permission, granted) in result) {
            if (!granted && !fragment.shouldShowRequestPermissionRationale(permission)) {
                val key = if ("CALENDAR" in permission) "calendarPermissionPermanentlyDenied" else "notificationPermissionPermanentlyDenied"
                AppSettings2.appsettings.edit().putBoolean(key, true).apply()
            }
        }
        fragment.reminderViewModel.updatePermissions()
        fragment.reminderViewModel.observeReminder()
    }
}
