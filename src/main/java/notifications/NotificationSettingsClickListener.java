/*
 * Routes a view click to one of two NotificationSettingsActivity actions, picked by the actionId
 * given at construction: id 0 acts as back navigation, and any other id saves the settings.
 */
package notifications;

import android.view.View;

import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity;

public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final int actionId;
    public final NotificationSettingsActivity activity;

    public NotificationSettingsClickListener(NotificationSettingsActivity notificationSettingsActivity, int actionId) {
        this.actionId = actionId;
        this.activity = notificationSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                NotificationSettingsActivity notificationSettingsActivity = this.activity;
                int noValue = NotificationSettingsActivity.NO_VALUE;
                // Goes through the back-pressed dispatcher instead of finishing directly, so
                // enabled back callbacks get the event before the default handling.
                notificationSettingsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                NotificationSettingsActivity notificationSettingsActivity2 = this.activity;
                int noValue2 = NotificationSettingsActivity.NO_VALUE;
                // Saves with false, unlike NotificationSettingsAction id 5, which passes true;
                // every non-zero id, such as 1 or 7, lands here.
                notificationSettingsActivity2.saveSettings(false);
                return;
        }
    }
}
