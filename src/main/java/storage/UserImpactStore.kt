package storage

import settings.AppSettings2

/** The user's impact as counted on this device: the magic bags bought. */
class UserImpact(var magicBagCount: Int = 0)

/** Keeps the user's impact in the app's preferences. */
object UserImpactStore {
    private const val MAGIC_BAG_COUNT = "userImpactMagicBagCount"

    @JvmStatic
    fun getUserImpact(): UserImpact = UserImpact(AppSettings2.appsettings.getInt(MAGIC_BAG_COUNT, 0))

    @JvmStatic
    fun saveUserImpact(impact: UserImpact) {
        AppSettings2.appsettings.edit().putInt(MAGIC_BAG_COUNT, impact.magicBagCount).apply()
    }
}
