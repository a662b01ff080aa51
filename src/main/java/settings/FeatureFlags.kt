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

    private fun store(value: String) {
        AppSettings2.appsettings.edit().putString(KEY_REFERRAL_PERIOD_END, value).apply()
    }
}
