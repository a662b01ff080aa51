package reminderstep

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import app.common.CalendarUtils
import kotlinx.coroutines.flow.MutableStateFlow
import settings.AppSettings2

/**
 * The reminder step after a purchase: whether the app may post notifications
 * ([notificationsEnabled]) and add calendar reminders ([emailsEnabled]), and whether the step
 * offers its save button ([saveVisible]: while a permission can still be asked for).
 */
class SubscriptionHandler(application: Application) : AndroidViewModel(application) {
    val notificationsEnabled = MutableStateFlow(false)
    val emailsEnabled = MutableStateFlow(false)
    val saveVisible = MutableStateFlow(true)

    /** Reads the permissions again, as they may have changed in the system settings. */
    fun updatePermissions() {
        val context = getApplication<Application>()
        notificationsEnabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled() &&
            (Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
        emailsEnabled.value = CalendarUtils.hasCalendarPermissions(context)
    }

    /** Whether notifications are off and their permission may still be asked for. */
    fun canAskNotifications(): Boolean = Build.VERSION.SDK_INT >= 33 && !notificationsEnabled.value &&
        !AppSettings2.appsettings.getBoolean("notificationPermissionPermanentlyDenied", false)

    /** Whether calendar reminders are off and their permissions may still be asked for. */
    fun canAskCalendar(): Boolean = !emailsEnabled.value && !AppSettings2.appsettings.getBoolean("calendarPermissionPermanentlyDenied", false)

    /** The save button shows while a reminder is off and its permission may still be asked for. */
    fun observeReminder() {
        saveVisible.value = canAskNotifications() || canAskCalendar()
    }
}
