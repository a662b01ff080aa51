/*
 * Handles a click on a dialog action: because forPermission is fixed at true, it opens the app's
 * system settings screen and then dismisses the dialog.
 */
package app.locationpicker.callbacks

import android.content.Intent
import android.view.View
import app.common.dialog.ActionDialog as BottomDialog

class LocationSettingsClickListener(
    val host: LocationPickerController,
    val dialog: BottomDialog
) : View.OnClickListener {
    val forPermission: Boolean = true

    override fun onClick(v: View) {
        if (forPermission) {
            host.viewFragment.appHelpers().openAppSettings(host.viewFragment.requireActivity())
        } else {
            val fragment = host.viewFragment
            fragment.appHelpers()
            fragment.requireActivity().startActivityForResult(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 123)
        }
        // The dialog is dismissed after either branch runs.
        dialog.dismiss()
    }
}
