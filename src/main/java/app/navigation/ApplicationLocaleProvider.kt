/*
 * Supplies a Locale from the Application's resource configuration, with both interface methods
 * going through one static dispatch routine. Each method passes the provider in a one-element
 * array along with two constants. dispatch takes the Configuration.locales path only when the
 * constants sum to 1, and the Configuration.locale path otherwise.
 */
package app.navigation

import android.app.Application
import android.os.LocaleList
import annotations.ExperimentalMarker
import java.util.Locale
import locales.LocaleListHelper

class ApplicationLocaleProvider(application: Application) : LocaleProvider {
    private val application: Application = application

    companion object {
        /**
         * Shared by all instances. Each path writes one counter from the other, modulo 128.
         */
        private var secondaryCounter: Int = 0
        private var primaryCounter: Int = 1

        private fun readConfigurationLocale(os: Array<Any?>): Any? {
            val provider = os[0] as ApplicationLocaleProvider
            val counter: Int = secondaryCounter
            val masked: Int = counter xor 0x29
            // (a or b) shl 1 minus (a xor b) equals a + b, so this stores (secondaryCounter +
            // 0x29) % 128. From 0 it gives 41.
            primaryCounter = ((((counter and 0x29) or masked) shl 1) - masked) % 128
            val locale: Locale = provider.application.resources.configuration.locale
            val counter2: Int = secondaryCounter
            val next: Int = ((counter2 or 0x5f) shl 1) - (counter2 xor 0x5f)
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return locale
        }

        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val notI: Int = i.inv()
            val notI1: Int = i1.inv()
            // Evaluates to i + i1; any sum other than 1 takes the Configuration.locale path
            if (((notI or i2).inv() or notI1) * 318 + (((i or i2).inv() or (notI1 or i).inv()) * -318
                    + (((i1 or (i2.inv() or i)).inv() or (notI or notI1 or i2).inv()) * -318 + (i1 * 319 + i * -317))) != 1) {
                return readConfigurationLocale(os)

            }
            val provider = os[0] as ApplicationLocaleProvider
            val counter: Int = primaryCounter
            // By the same identity, next is primaryCounter + 0x4d. From the starting value 1, next
            // is 78, which is even, so primaryLocale runs and secondaryCounter becomes 78.
            val next: Int = ((counter or 0x4d) shl 1) - (counter xor 0x4d)
            secondaryCounter = next % 128
            val locales: LocaleList = provider.application.resources.configuration.locales
            if (next % 2 != 0) {
                val locale: Locale = LocaleListHelper.firstLocale(locales)
                return locale

            }
            val locale: Locale = LocaleListHelper.primaryLocale(locales)
            return locale

        }
    }

    @ExperimentalMarker
    override fun configurationLocale(): Locale {

        // The constants sum to 0, so dispatch reads Configuration.locale.
        return dispatch(arrayOf<Any?>(this), -1149030549, 1149030549, System.identityHashCode(this)) as Locale
    }

    override fun preferredLocale(): Locale {

        // These sum to 1, the only value that reaches the LocaleList branch.
        return dispatch(arrayOf<Any?>(this), 774085938, -774085937, System.identityHashCode(this)) as Locale
    }
}
