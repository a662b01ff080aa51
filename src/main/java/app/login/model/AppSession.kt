package app.login.model

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * The device's location services as the error views reach them: [launch] opens the system's
 * location settings, where the user can turn them on.
 */
class AppSession private constructor() {

    fun launch(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    companion object {
        private val instance = AppSession()

        @JvmStatic
        fun getInstance(): AppSession = instance
    }
}
