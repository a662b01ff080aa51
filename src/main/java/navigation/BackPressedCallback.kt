package navigation

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity

/**
 * The back handling of the settings screens, chosen by kind: the notification settings (3) first
 * ask to save unsaved changes; the special rewards (5) and voucher (6) screens close.
 */
class BackPressedCallback(private val activity: ComponentActivity, private val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (kind) {
            3 -> {
                val screen = activity as NotificationSettingsActivity
                if (screen.binding.saveButton.isEnabled) {
                    screen.viewModel.shouldSaveSettingsLiveData.value = true
                } else {
                    screen.finish()
                }
            }
            else -> activity.finish()
        }
    }
}
