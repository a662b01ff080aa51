package app.prefs

import settings.AppSettings2

/** Per-user flags that Discover's referral popups keep in the app's settings files. */
object UserPreferences {

    /** How many referral rewards of [referralCode] the user was already shown. */
    @JvmStatic
    fun getEarnedRewards(referralCode: String): Int =
        AppSettings2.appsettings.getInt("${referralCode}_earned_rewards", 0)

    /** Whether the invite popup is still to be shown to the current user. */
    @JvmStatic
    fun setShowInvitePopup(show: Boolean) {
        AppSettings2.usersettings.edit().putBoolean("${AppSettings2.currentUserId}_showInvitePopup", show).apply()
    }
}
