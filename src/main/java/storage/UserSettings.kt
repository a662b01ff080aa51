package storage

import settings.AppSettings2

/** Values kept per user in the usersettings file; keys start with the user id. */
object UserSettings {

    /** Remembers that the user skipped adding a phone number after a purchase. */
    @JvmStatic
    fun setAddPhoneSkipped(skipped: Boolean) {
        AppSettings2.usersettings.edit().putBoolean("${AppSettings2.currentUserId}_addPhoneSkipped", skipped).apply()
    }
}
