package prefs

import android.content.SharedPreferences

/** Small writes to SharedPreferences, applied in the background. */
object PreferenceUtils {
    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }
}
