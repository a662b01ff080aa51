/*
 * A single Function0 class serves several NotificationSettingsActivity actions, picked by the
 * actionId fixed at construction. invoke() switches on that id and calls into the activity. Every
 * branch returns Unit.INSTANCE except id 0, which returns a new LoadingController. Ids 2 and 3
 * clear the activity's permissionCheckPending flag, which id 4 reads, so the order these actions
 * run in decides whether id 4 refreshes the toggles.
 */
package notifications;

import app.common.DimensionUtils;

import app.country.LoadingController;

import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationSettingsAction implements Function0 {

    public final int actionId;
    public final NotificationSettingsActivity activity;

    public NotificationSettingsAction(NotificationSettingsActivity notificationSettingsActivity, int actionId) {
        this.actionId = actionId;
        this.activity = notificationSettingsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int action = this.actionId;
        NotificationSettingsActivity notificationSettingsActivity = this.activity;
        // Ids 0 to 5 have their own branches; any other id falls to default.
        switch (action) {
            case 0:
                int noValue = NotificationSettingsActivity.NO_VALUE;
                // Each invoke builds a new LoadingController for the activity rather than reusing
                // one.
                return new LoadingController(notificationSettingsActivity);
            case 1:
                int noValue2 = NotificationSettingsActivity.NO_VALUE;
                notificationSettingsActivity.updateCalendarToggle();
                return Unit.INSTANCE;
            case 2:
                // The flag is cleared before opening settings, so a later id 4 call skips
                // updateTogglesEnabled until something sets the flag again.
                notificationSettingsActivity.permissionCheckPending = false;
                notificationSettingsActivity.openAppNotificationSettings();
                return Unit.INSTANCE;
            case 3:
                notificationSettingsActivity.permissionCheckPending = false;
                notificationSettingsActivity.updateTogglesEnabled();
                return Unit.INSTANCE;
            case 4:
                // Refreshes only while a permission check is still pending; for example, after id
                // 3 has run the flag is false and this branch does nothing.
                if (notificationSettingsActivity.permissionCheckPending) {
                    notificationSettingsActivity.updateTogglesEnabled();
                }
                return Unit.INSTANCE;
            case 5:
                int noValue3 = NotificationSettingsActivity.NO_VALUE;
                // Passes true here, whereas the save path in NotificationSettingsClickListener
                // passes false.
                notificationSettingsActivity.saveSettings(true);
                return Unit.INSTANCE;
            default:
                // Reached for every id above 5 or below 0, e.g. 6 or -1.
                DimensionUtils.setupWindow(notificationSettingsActivity, false, true, 2);
                return Unit.INSTANCE;
        }
    }
}
