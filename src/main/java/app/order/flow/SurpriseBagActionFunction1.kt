/*
 * Maps an integer action code to a one-argument handler whose argument type depends on the code:
 * install progress, a Boolean, Changes, an Int or a URL string. Handlers launch view-model or
 * lifecycle coroutines, request permissions through the activity's launcher, or show dialogs whose
 * buttons route back through SurpriseBagActionFunction0 codes 8 to 11. A wrong argument type for a
 * code throws ClassCastException at the cast.
 */
package app.order.flow

import android.Manifest
import android.os.Build
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.model.remote.order.Changes
import app.country.AlertDialogBuilder
import install.InstallProgress
import kotlinx.coroutines.launch
import app.di.ActivityLauncher
import settings.AppSettings
import app.common.CalendarUtils
import app.common.DimensionUtils

class SurpriseBagActionFunction1(
    val activity: SurpriseBagOrderActivity,
    val action: Int
) : Function1<Any,Unit>{ 


override fun invoke(p1: Any) { when(action) { 
          0-> {

									// Only status 11 triggers completion handling; every other
									// progress update is ignored.
									if ((p1 as InstallProgress).status == 11) {
										activity.lifecycleScope.launch {  activity.handleInstallCompleted()}}
								}
           1-> {


					// The Boolean is cast but not otherwise used.
					p1 as Boolean
						// On Android 13 and later, the system prompt is requested instead of the
						// dialog when the permission was not recorded as permanently denied and
						// notifications are off. Otherwise the explanatory dialog is shown.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
								val e = AppSettings.appsettings
							if (!e.getBoolean("notificationPermissionPermanentlyDenied", false) && !NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
								activity.requestPermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
								return
							}
						}
								// Positive opens notification settings (code 8); negative and
								// dismiss both reach onDialogDismissed (codes 9 and 10).
								AlertDialogBuilder(activity).apply {
									icon = null

									title(R.string.dialog_notification_disabled_title)
									message(R.string.dialog_notification_disabled_content)
									positiveAction { SurpriseBagActionFunction0(activity,8).invoke() }
									positiveText(R.string.dialog_notification_disabled_positive)
									negativeAction { SurpriseBagActionFunction0(activity,9).invoke() }
									cancelable = false
									dismissAction { SurpriseBagActionFunction0(activity,10).invoke() }
									show()
								}
				}
           2-> {

			p1 as Boolean
	// The callback passed is code 11, which calls onDialogDismissed.
	CalendarUtils.showCalendarPermissionDialog(activity,activity.requestPermissionLauncher,SurpriseBagActionFunction0(activity,11))
}
           3-> {

									val changes = p1 as Changes
									activity.viewModel.viewModelScope.launch {
										activity.viewModel.applyChanges(changes)
									}
								}
           4-> {

								val changes = p1 as Changes
								activity.viewModel.viewModelScope.launch { activity.viewModel.applyChanges(changes) }
							}
           5-> {

					val intValue = p1 as Int
					activity.lifecycleScope.launch {  searchLocationsJob(activity, intValue) }
				}
           else       ->             {
val url = p1 as String
// The URL opens only online and only when it parses as a valid URL; otherwise the connection
// error toast is shown.
if (DimensionUtils.isConnected(activity) && URLUtil.isValidUrl(url)) {
	ActivityLauncher.openUrl(activity,"allergensCustomUrl",url,R.string.integration_user_agreement_link_text_mobile, true)
}else
Toast.makeText(activity, activity.getString(R.string.connection_error_short), Toast.LENGTH_SHORT).show()
        }
    }}}
