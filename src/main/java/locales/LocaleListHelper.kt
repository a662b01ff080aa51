package locales

import android.os.LocaleList
import java.util.Locale

/** Reads a locale list; the primary locale is the list's first, the default one when it is empty. */
object LocaleListHelper {
    @JvmStatic
    fun firstLocale(locales: LocaleList): Locale = if (locales.isEmpty) Locale.getDefault() else locales[0]

    @JvmStatic
    fun primaryLocale(locales: LocaleList): Locale = firstLocale(locales)
}
