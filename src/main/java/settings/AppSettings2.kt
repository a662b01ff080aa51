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
        val appsettings: SharedPreferences get() = appContext.getSharedPreferences("appsettings", Context.MODE_PRIVATE)

        @JvmStatic
        val settings: SharedPreferences get() = appContext.getSharedPreferences("settings", Context.MODE_PRIVATE)

        @JvmStatic
        val usersettings: SharedPreferences get() = appContext.getSharedPreferences("usersettings", Context.MODE_PRIVATE)

        /**
         * Cached id of the signed-in user (a com.app.tgtg.model.remote.UserId), set with settings'
         * "currentUserId" by the start-up and read from there by the callers when it is still null.
         */
        @JvmStatic
        var currentUserId: Any? = null

        /** The per-user file ([usersettings]), under the name some callers use. */
        @JvmStatic
        val preferences: SharedPreferences
            get() = usersettings

        /** Latitude of the location the user searches around; 0.0 while none is set. */
        @JvmStatic
        val latitude: Double
            get() = Double.fromBits(usersettings.getLong("${currentUserId}_latitude", 0.0.toRawBits()))

        /** Longitude of the location the user searches around; 0.0 while none is set. */
        @JvmStatic
        val longitude: Double
            get() = Double.fromBits(usersettings.getLong("${currentUserId}_longitude", 0.0.toRawBits()))

        /** Keeps the location the user searches around, for the signed-in user. */
        @JvmStatic
        fun setLocation(latitude: Double, longitude: Double) {
            usersettings.edit()
                .putLong("${currentUserId}_latitude", latitude.toRawBits())
                .putLong("${currentUserId}_longitude", longitude.toRawBits())
                .apply()
        }

        /** The search distance the user chose, in kilometres; 0.0 while none is chosen. */
        @JvmStatic
        var searchDistance: Double
            get() = Double.fromBits(usersettings.getLong("${currentUserId}_searchDistance", 0.0.toRawBits()))
            set(value) {
                usersettings.edit().putLong("${currentUserId}_searchDistance", value.toRawBits()).apply()
            }

        /** The same cached user id, under the name some callers use. */
        @JvmStatic
        var userId: Any?
            get() = currentUserId
            set(value) {
                currentUserId = value
            }
    }
}
