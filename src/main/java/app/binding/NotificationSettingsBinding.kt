/*
 * Inflates the notification settings screen detached from any parent and collects its views into
 * one holder: the master notification toggle, the toggle for each message kind, the calendar
 * reminder with one selector for each weekday, the newsletter toggle and the save button. The
 * header becomes its own small binding, built from three ids looked up on the same root. Every
 * view is found once inside inflate; the fields are plain Java fields, so Java callers read them
 * without getters.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.DailyReminderSelectorView
import com.app.tgtg.customview.SettingsToggleView

/** Views of the notification settings screen (layout activity_notification_settings). */
class NotificationSettingsBinding(
    @JvmField val root: View,
    @JvmField val header: NotificationSettingsHeaderBinding,
    @JvmField val notificationToggle: SettingsToggleView,
    @JvmField val llPushNotificationsToggles: LinearLayout,
    @JvmField val generalMessagesText: TextView,
    @JvmField val transactionalToggle: SettingsToggleView,
    @JvmField val supplyAlertsToggle: SettingsToggleView,
    @JvmField val announcementsToggle: SettingsToggleView,
    @JvmField val calendarReminderToggle: SettingsToggleView,
    @JvmField val calendarReminderSeparator: View,
    @JvmField val selectedDaysText: TextView,
    @JvmField val llWeekDays: LinearLayout,
    @JvmField val monday: DailyReminderSelectorView,
    @JvmField val tuesday: DailyReminderSelectorView,
    @JvmField val wednesday: DailyReminderSelectorView,
    @JvmField val thursday: DailyReminderSelectorView,
    @JvmField val friday: DailyReminderSelectorView,
    @JvmField val saturday: DailyReminderSelectorView,
    @JvmField val sunday: DailyReminderSelectorView,
    @JvmField val newsLetterText: TextView,
    @JvmField val newsletterToggle: SettingsToggleView,
    @JvmField val saveButton: Button,
) {
    companion object {
        /**
         * Static so Java callers can write NotificationSettingsBinding.inflate(inflater) without
         * going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NotificationSettingsBinding {
            // A null parent with attachToParent false returns the layout's own root, unattached
            // and with its root layout params unresolved; the caller puts it on screen, for
            // example as content view.
            val root = inflater.inflate(R.layout.activity_notification_settings, null, false)
            // Arguments are positional and follow the constructor's order. The seven day selectors
            // share one type, as do the toggles, so two swapped lookups still compile but bind the
            // wrong view. A lookup that finds nothing fails here on the non-null parameter check
            // rather than leaving a null field.
            return NotificationSettingsBinding(
                root,
                NotificationSettingsHeaderBinding(root.findViewById(R.id.header), root.findViewById(R.id.backButton), root.findViewById(R.id.title)),
                root.findViewById(R.id.notificationToggle),
                root.findViewById(R.id.llPushNotificationsToggles),
                root.findViewById(R.id.generalMessagesText),
                root.findViewById(R.id.transactionalToggle),
                root.findViewById(R.id.supplyAlertsToggle),
                root.findViewById(R.id.announcementsToggle),
                root.findViewById(R.id.calendarReminderToggle),
                root.findViewById(R.id.calendarReminderSeparator),
                root.findViewById(R.id.selectedDaysText),
                root.findViewById(R.id.llWeekDays),
                root.findViewById(R.id.monday),
                root.findViewById(R.id.tuesday),
                root.findViewById(R.id.wednesday),
                root.findViewById(R.id.thursday),
                root.findViewById(R.id.friday),
                root.findViewById(R.id.saturday),
                root.findViewById(R.id.sunday),
                root.findViewById(R.id.newsLetterText),
                root.findViewById(R.id.newsletterToggle),
                root.findViewById(R.id.saveButton),
            )
        }
    }
}

/** The screen's header: back button and title. */
class NotificationSettingsHeaderBinding(
    @JvmField val root: View,
    @JvmField val backButton: View,
    @JvmField val title: View,
)
