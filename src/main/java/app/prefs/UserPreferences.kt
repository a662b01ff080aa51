package app.prefs

import android.content.SharedPreferences
import com.app.tgtg.model.remote.UserId
import settings.AppSettings2

/** The per-user settings; their keys start with the user id ([currentUserId]). */
fun userPreferences(): SharedPreferences = AppSettings2.usersettings

/**
 * The signed-in user's id, restored from settings when it is not in memory yet; null (a "null"
 * key prefix) when nobody signed in.
 */
fun currentUserId(): Any? {
    if (AppSettings2.currentUserId == null) {
        val string = AppSettings2.settings.getString("currentUserId", null)
        AppSettings2.currentUserId = if (string != null) UserId(string) else null
    }
    return AppSettings2.currentUserId
}

/** Per-user flags that Discover's referral popups keep in the app's settings files. */
object UserPreferences {

    /** How many referral rewards of [referralCode] the user was already shown. */
    @JvmStatic
    fun getEarnedRewards(referralCode: String): Int =
        AppSettings2.appsettings.getInt("${referralCode}_earned_rewards", 0)

    /** Whether the invite popup is still to be shown to the current user. */
    @JvmStatic
    fun setShowInvitePopup(show: Boolean) {
        AppSettings2.usersettings.edit().putBoolean("${currentUserId()}_showInvitePopup", show).apply()
    }
}
