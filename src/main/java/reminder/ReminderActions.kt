package reminder

import android.Manifest
import android.os.Build
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.CalendarUtils
import app.ui.AppColors
import W.compose
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.notification.AddReminderFragment

/**
 * A reminder option's switch: [kind] 0 the notifications, 1 the calendar reminders. Switching one
 * on asks for its permission (the calendar's read and write, or its settings dialog once refused
 * for good); switching it off only reads the permissions again (the system settings take a
 * permission back).
 */
class ReminderToggle(private val fragment: AddReminderFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked && kind == 1) {
            CalendarUtils.showCalendarPermissionDialog(fragment.requireActivity(), fragment.permissionLauncher) { invoke(false) }
            return
        }
        if (checked && Build.VERSION.SDK_INT >= 33) {
            fragment.permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            return
        }
        fragment.reminderViewModel.updatePermissions()
        fragment.reminderViewModel.observeReminder()
    }
}

/**
 * The reminder step's bottom button, as animated content: [kind] 0 the footer that moves on once
 * no permission is left to ask for, 1 the save button that asks for those still missing.
 */
class ReminderButton(private val fragment: AddReminderFragment, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.compose {
            if (kind == 0) {
                TextButton(
                    onClick = { fragment.viewModel.goToNextStep() },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                ) {
                    Text(text = stringResource(R.string.continue_button), color = AppColors.Primary)
                }
            } else {
                Button(
                    onClick = {
                        val model = fragment.reminderViewModel
                        when {
                            model.canAskNotifications() -> ReminderToggle(fragment, 0).invoke(true)
                            model.canAskCalendar() -> ReminderToggle(fragment, 1).invoke(true)
                            else -> fragment.viewModel.goToNextStep()
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary),
                ) {
                    Text(text = stringResource(R.string.reminder_save), color = Color.White)
                }
            }
        }
    }
}
