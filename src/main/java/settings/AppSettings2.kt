package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's SharedPreferences files: [appsettings] for device-wide app state (deep-link codes,
 * prompts already shown), [settings] for the session (the current user id) and [usersettings] for
 * values kept per user (keys start with the user id). The app creates one instance at start; the
 * files are then reachable from anywhere.
 */
class AppSettings2(context: Context) {
    init {
        appContext = context.applicationContext ?: context
    }

    companion object {
        private lateinit var appContext: Context

        /** The application context the settings were opened with. */
        val context: Context get() = appContext

        @JvmStatic
        val appsettings: SharedPreferences by lazy { appContext.getSharedPreferences("appsettings", Context.MODE_PRIVATE) }

        @JvmStatic
        val settings: SharedPreferences by lazy { appContext.getSharedPreferences("settings", Context.MODE_PRIVATE) }

        @JvmStatic
        val usersettings: SharedPreferences by lazy { appContext.getSharedPreferences("usersettings", Context.MODE_PRIVATE) }

        /**
         * Cached id of the signed-in user (a com.app.tgtg.model.remote.UserId), read from
         * settings' "currentUserId" by the callers when it is still null.
         */
        @JvmStatic
        var currentUserId: Any? = null

        /** The same cached user id, under the name some callers use. */
        @JvmStatic
        var userId: Any?
            get() = currentUserId
            set(value) {
                currentUserId = value
            }
    }
}
