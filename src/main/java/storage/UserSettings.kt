package storage

import android.content.SharedPreferences
import app.prefs.currentUserId
import settings.AppSettings2

/** Values kept per user in the usersettings file; keys start with the user id. */
object UserSettings {

    /** Remembers that the user skipped adding a phone number after a purchase. */
    @JvmStatic
    fun setAddPhoneSkipped(skipped: Boolean) {
        AppSettings2.usersettings.edit().putBoolean("${currentUserId()}_addPhoneSkipped", skipped).apply()
    }

    /** The per-user settings file; keys start with the user id. */
    @JvmStatic
    fun preferences(): SharedPreferences = AppSettings2.usersettings

    /** The signed-in user's id, as cached in AppSettings2. */
    @JvmStatic
    fun currentUserId(): Any? = AppSettings2.currentUserId

    /** The same id, under the name some callers use. */
    @JvmStatic
    fun userId(): Any? = AppSettings2.userId
}
