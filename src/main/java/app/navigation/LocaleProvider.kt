package app.navigation

import java.util.Locale

/** The locale the app shows: the one of the configuration, or the first the user prefers. */
interface LocaleProvider {
    fun configurationLocale(): Locale

    fun preferredLocale(): Locale
}
