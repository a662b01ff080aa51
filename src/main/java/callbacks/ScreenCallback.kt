package callbacks

import androidx.lifecycle.Observer
import app.binding.NotificationSettingsBinding
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import notifications.NotificationSettingsViewModel

/**
 * Callbacks of the notification settings screen, chosen by kind: the newsletter toggle (12, with
 * the screen's binding) and the observer of each load or save result (13, with the view model).
 */
class ScreenCallback(private val kind: Int, private val activity: NotificationSettingsActivity, private val target: Any) :
    Observer<Boolean>, (Boolean) -> Unit {

    /** Kind 13: a loaded or saved result rebinds the toggles; a save that should close the screen does. */
    override fun onChanged(value: Boolean) {
        val viewModel = target as NotificationSettingsViewModel
        if (value) {
            if (viewModel.closeOnSave) {
                activity.finish()
                return
            }
            activity.bindDailyReminders()
            activity.refreshUi()
        }
        activity.updateSaveButton()
    }

    /** Kind 12: the newsletter toggle's new state. */
    override fun invoke(isChecked: Boolean) {
        // The screen hands the result observer (13) to Observer as a function, so it arrives here.
        if (kind == 13) return onChanged(isChecked)
        (target as NotificationSettingsBinding).newsletterToggle.setToggle(isChecked)
        val viewModel = activity.viewModel
        viewModel.newsletterEnabled = isChecked
        viewModel.dirty = isChecked != viewModel.userRepository.getUser().wantsNewsletter()
        activity.updateSaveButton()
    }
}
