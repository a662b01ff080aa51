package settings

import app.common.DateUtils2
import java.util.Date

/**
 * Device-wide flags the screens keep in the app settings. The referral period end is the date the
 * profile's referral card counts from: stored once, as epoch milliseconds or as the backend's date.
 */
object FeatureFlags {
    private const val KEY_REFERRAL_PERIOD_END = "referralPeriodEnd"

    /** The stored period end; "" while none is stored. */
    @JvmStatic
    fun getReferralPeriodEnd(): String =
        AppSettings2.appsettings.getString(KEY_REFERRAL_PERIOD_END, "") ?: ""

    @JvmStatic
    fun setReferralPeriodEnd(periodEnd: Long) = store(periodEnd.toString())

    @JvmStatic
    fun setReferralPeriodEnd(periodEnd: String) = store(periodEnd)

    /** The stored period end as a date; now while none is stored. */
    @JvmStatic
    fun referenceDate(): Date {
        val stored = getReferralPeriodEnd()
        if (stored.isEmpty()) return Date()
        return Date(stored.toLongOrNull() ?: DateUtils2.parseDate(stored))
    }

    /** Set once the user closed Discover's loyalty banner: it stays hidden from then on. */
    @JvmStatic
    fun setLoyaltyBannerHidden(hidden: Boolean) {
        AppSettings2.appsettings.edit().putBoolean(KEY_LOYALTY_BANNER_HIDDEN, hidden).apply()
    }

    @JvmStatic
    fun isLoyaltyBannerHidden(): Boolean = AppSettings2.appsettings.getBoolean(KEY_LOYALTY_BANNER_HIDDEN, false)

    private const val KEY_LOYALTY_BANNER_HIDDEN = "loyaltyBannerHidden"

    /**
     * Drops the stored referral period end, so the profile records the backend's period afresh on
     * its next load (a purchase can start a new period).
     */
    @JvmStatic
    fun reset() {
        AppSettings2.appsettings.edit().remove(KEY_REFERRAL_PERIOD_END).apply()
    }

    private fun store(value: String) {
        AppSettings2.appsettings.edit().putString(KEY_REFERRAL_PERIOD_END, value).apply()
    }

    /** Whether the add-phone page still asks for a number; a saved number turns it off. */
    @JvmStatic
    fun setEnabled(enabled: Boolean) = AppSettings2.appsettings.edit().putBoolean("phoneNumberPromptEnabled", enabled).apply()

    /** The name of the location the user searches around (see LocationPreferences); "No selected location" while none is kept. */
    @JvmStatic
    fun selectedLocation(): String = LocationPreferences.getLocationName() ?: "No selected location"
}
