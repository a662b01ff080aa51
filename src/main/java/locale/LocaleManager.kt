package locale

import java.util.Locale

/** The user's preferred locale, as the screens that show distances read it. */
object LocaleManager {

    /** The locale the device is set to, with the unit system its country uses. */
    @JvmStatic
    fun extractPreferredLocale(): PreferredLocale = PreferredLocale(Locale.getDefault())

    class PreferredLocale(val locale: Locale) {
        /** Distances are shown in miles in the countries that use them on their roads. */
        val shouldUseImperial: Boolean
            get() = locale.country in IMPERIAL_COUNTRIES
    }

    private val IMPERIAL_COUNTRIES = setOf("US", "GB", "LR", "MM")
}
