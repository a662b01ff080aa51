package callbacks

import androidx.activity.result.ActivityResultCallback
import com.app.tgtg.activities.postpurchase.notification.AddReminderFragment
import settings.AppSettings2

/**
 * The answer to the reminder step's notification permission request: a refusal the system will
 * not ask again is remembered, so the step is not offered again; either way the step reads the
 * permissions anew.
 */
class PermissionResultCallback(private val fragment: AddReminderFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (!result && !fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            AppSettings2.appsettings.edit().putBoolean("notificationPermissionPermanentlyDenied", true).apply()
        }
        fragment.reminderViewModel.updatePermissions()
        fragment.reminderViewModel.observeReminder()
    }
}
