package com.app.tgtg.activities.orderview.charity

import android.view.View
import Ia.SupportUtils
import com.app.tgtg.R
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus

/** A screen told when the state of a downloading app update changes. */
interface UpdateStateListener {
    fun onUpdateStateChanged(installState: InstallState)
}

/** The app's update manager, as the charity order screen asks it about a downloaded update. */
internal class UpdateManagerAccess(val manager: AppUpdateManager) {
    fun updateInfo(): UpdateInfoRequest = UpdateInfoRequest(manager.appUpdateInfo)
}

/** A pending answer about the available update. */
internal class UpdateInfoRequest(private val task: Task<AppUpdateInfo>) {
    fun onSuccess(listener: (AppUpdateInfo) -> Unit) {
        task.addOnSuccessListener { listener(it) }
    }
}

internal fun AppUpdateInfo.isUpdateDownloaded(): Boolean = installStatus() == InstallStatus.DOWNLOADED

internal fun CharityOrderActivity.appUpdateManager(): UpdateManagerAccess =
    UpdateManagerAccess(SupportUtils.createUpdateManager(this))

/** Follows a downloading update, so the screen can offer to install it once it is downloaded. */
internal fun CharityOrderActivity.checkForAppUpdates() {
    appUpdateManager().manager.registerListener { state -> onUpdateStateChanged(state) }
}

/** Offers to restart the app into the downloaded update, in a bar over [anchor]. */
internal fun CharityOrderActivity.showUpdateReadySnackbar(kind: Int, anchor: View) {
    Snackbar.make(anchor, R.string.orders_update_ready, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.orders_update_restart) { appUpdateManager().manager.completeUpdate() }
        .show()
}
