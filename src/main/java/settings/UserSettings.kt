package settings

import android.content.Context
import java.util.Locale

/**
 * The user's display settings: the app's context for resources, and whether distances are shown in
 * imperial units (miles and feet), as in the device's country when it uses them.
 */
class UserSettings private constructor(val context: Context) {

    val isImperial: Boolean
        get() = Locale.getDefault().country in IMPERIAL_COUNTRIES

    val usesImperialUnits: Boolean
        get() = isImperial

    companion object {
        private val IMPERIAL_COUNTRIES = setOf("US", "GB", "LR", "MM")

        @JvmStatic
        fun getInstance(): UserSettings = UserSettings(AppSettings2.context)

        @JvmStatic
        fun current(): UserSettings = getInstance()
    }
}
