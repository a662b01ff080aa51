package notifications

import androidx.lifecycle.Observer
import app.analytics.OptInPlacement
import app.common.CalendarUtils
import app.country.AlertDialogBuilder
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity

/**
 * The notification settings screen's callbacks, chosen by kind: the toggles' listeners (0 calendar,
 * 1 push, 2 announcements, 3 transactional, 4 supply alerts), the observers of the save request (5)
 * and of the permission request (6), and the weekday selectors (7 Monday to 13 Sunday).
 */
class PaymentFragmentHelper(private val activity: NotificationSettingsActivity, private val kind: Int) :
    Observer<Boolean>, (Boolean) -> Unit {

    /** The observers (kinds 5 and 6) get the live data's value. */
    override fun onChanged(value: Boolean) {
        if (value != true) return
        when (kind) {
            5 -> AlertDialogBuilder(activity)
                .setMessage(R.string.notification_settings_save_changes)
                .setPositiveButton(R.string.profile_save) { NotificationSettingsAction(activity, 5).invoke() }
                .setNegativeButton(R.string.notification_settings_discard) { activity.finish() }
                .show()
            6 -> activity.requestNotificationPermission()
        }
    }

    /** The toggles and weekday selectors (kinds 0 to 4 and 7 to 13) get their new checked state. */
    override fun invoke(isChecked: Boolean) {
        // The screen hands the observers (5 and 6) to Observer as functions, so they arrive here.
        if (kind == 5 || kind == 6) return onChanged(isChecked)
        val viewModel = activity.viewModel
        val settings = viewModel.settings
        when (kind) {
            0 -> CalendarUtils.showCalendarPermissionDialog(activity, activity.requestPermissionLauncher) {
                activity.updateCalendarToggle()
            }
            1 -> activity.requestNotificationPermission()
            2 -> {
                settings.announcements = isChecked
                viewModel.pendingChanges.add(OptInPlacement.GENERAL.value to isChecked)
                activity.updateSaveButton()
            }
            3 -> {
                settings.transactional = isChecked
                viewModel.pendingChanges.add(OptInPlacement.ORDER_VIEW.value to isChecked)
                activity.updateSaveButton()
            }
            4 -> {
                settings.supplyAlerts = isChecked
                viewModel.pendingChanges.add(OptInPlacement.FAVOURITES.value to isChecked)
                activity.updateSaveButton()
            }
            else -> {
                val reminder = settings.dailyReminder ?: return
                when (kind) {
                    7 -> reminder.monday = isChecked
                    8 -> reminder.tuesday = isChecked
                    9 -> reminder.wednesday = isChecked
                    10 -> reminder.thursday = isChecked
                    11 -> reminder.friday = isChecked
                    12 -> reminder.saturday = isChecked
                    13 -> reminder.sunday = isChecked
                }
                activity.onDailyReminderToggled(isChecked)
            }
        }
    }
}
