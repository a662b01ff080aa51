/*
 * Preference LiveData for a String key. defaultValue is cast to String and passed to getString as
 * the fallback.
 */
package app.common

import android.content.SharedPreferences

class StringPreferenceLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Any?
) : PreferenceLiveData(preferences, key, defaultValue) {
    override fun readValue(defaultValue: Any?, key: String): Any? {
        return sharedPrefs.getString(key, (defaultValue as String))!!
    }
}
