package A

import android.content.SharedPreferences

object PrefsHelper {
    /** Stores [value] under [key]; a null value removes the key. Written asynchronously. */
    @JvmStatic
    fun writeString(prefs: SharedPreferences, key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
