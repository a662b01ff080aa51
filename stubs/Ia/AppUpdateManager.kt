// Stand-in for the in-app update manager of com.google.android.play:app-update. There is
// no Play Store here: it hands on to the library's FakeAppUpdateManager, which answers every
// update check with "no update available" (see SupportUtils.createUpdateManager).
package Ia

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager as PlayAppUpdateManager

class AppUpdateManager(private val delegate: PlayAppUpdateManager) : PlayAppUpdateManager by delegate {
    /** Requests the current update state (getAppUpdateInfo). */
    fun application(): Task<AppUpdateInfo> = delegate.appUpdateInfo
}
