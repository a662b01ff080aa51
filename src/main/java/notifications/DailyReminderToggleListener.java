/*
 * Passes a compound button's checked changes on to a DailyReminderSelectorView and a
 * caller-supplied callback. On a user press it flips the view's isToggled flag, passes the new
 * checked state to updateChecked, then calls the callback with that state boxed as a Boolean. It
 * holds the view and the callback it was built with.
 */
package notifications;

import android.widget.CompoundButton;

import com.app.tgtg.activities.tabmepage.settings.notificationsettings.DailyReminderSelectorView;

import kotlin.jvm.functions.Function1;

public final class DailyReminderToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final DailyReminderSelectorView selector;
    public final Function1 callback;

    public DailyReminderToggleListener(DailyReminderSelectorView dailyReminderSelectorView, Function1 function1) {
        this.selector = dailyReminderSelectorView;
        this.callback = function1;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DailyReminderSelectorView dailyReminderSelectorView = this.selector;
        int noValue = DailyReminderSelectorView.NO_VALUE;
        // only react to changes made by the user, not programmatic ones
        if (compoundButton.isPressed()) {
            // isToggled is inverted rather than copied from isChecked, so it stays right only
            // while it starts in step with the switch: false becomes true when the user turns the
            // switch on, then false again when they turn it off.
            boolean toggled = !dailyReminderSelectorView.isToggled;
            dailyReminderSelectorView.isToggled = toggled;
            dailyReminderSelectorView.updateChecked(isChecked);
            // Runs after the view is updated, so the callback sees the view already in its new
            // state.
            this.callback.invoke(Boolean.valueOf(isChecked));
        }
    }
}
