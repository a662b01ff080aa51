package androidx.activity

import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import notifications.NotificationSettingsViewModel

/**
 * Delayed tasks posted by several screens, chosen by kind. Kind 28: the notification settings
 * opened by an opt-out link send the user on to the system's notification settings, and remember
 * it so a recreated screen does the same.
 */
class s_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            28 -> {
                val viewModel = first as NotificationSettingsViewModel
                val activity = second as NotificationSettingsActivity
                viewModel.savedState["openSystemSettings"] = true
                activity.openAppNotificationSettings()
            }
        }
    }
}
