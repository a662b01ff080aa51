/*
 * Handles a click on the generic error view, picking an action by the type code given at
 * construction. Each branch unwraps the view's context to an Activity, and the cast throws if it
 * is not one. Types 0 and 1 launch through ActivityLauncher, and type 2 requests fine location.
 * Type 3 shows a location-permission dialog, and any other type launches through the app session.
 */
package app.country

import survey.rewards.SurveyActionHandler
import android.app.Activity
import android.view.View
import androidx.activity.n_2
import androidx.core.app.ActivityCompat
import app.login.model.AppSession
import app.di.ActivityLauncher
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView
import settings.AppSettings2
import app.common.ContextUtils
import app.country.AlertDialogBuilder as DialogBuilder

class GenericErrorClickAction(
    val function: GenericErrorView,
    val type: Int,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (type) {
            0, 1 -> {
                val activity: Activity = ContextUtils.unwrap(this.function.context) as Activity
                ActivityLauncher.launch(activity)
            }
            2 -> {
                val activity: Activity = ContextUtils.unwrap(this.function.context) as Activity
                // The activity's permission result callback receives 201 as the request code for
                // this request.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                    201,
                )
                // Stores the hasAskedForLocation flag as soon as the request is sent, whatever the
                // user answers.
                n_2.G(AppSettings2.appsettings, "hasAskedForLocation", true)
            }
            3 -> {
                val activity: Activity = ContextUtils.unwrap(this.function.context) as Activity
                val dialog = DialogBuilder(activity)
                dialog.setTitle(R.string.location_permission_dialog_title)
                dialog.setMessage(R.string.location_permission_dialog_body)
                dialog.setPositiveButton(R.string.location_permission_dialog_settings)
                // The positive button runs the survey action handler with code 14, built on the
                // same error view.
                dialog.positiveBtnAction = SurveyActionHandler(this.function, 14)
                dialog.setNegativeButton(R.string.location_permission_dialog_cancel)
                // The dialog cannot be dismissed by back press or outside touch, so the user must
                // pick a button.
                dialog.cancelable = false
                dialog.show()
            }
            else -> {
                val activity: Activity = ContextUtils.unwrap(this.function.context) as Activity
                AppSession.getInstance().launch(activity)
            }
        }
    }
}
