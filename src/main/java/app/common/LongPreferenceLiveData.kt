/*
 * Preference LiveData for a Long key. defaultValue must be a Number, so an Int 5 becomes the
 * fallback 5L.
 */
package app.common

import android.content.SharedPreferences

class LongPreferenceLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Any?
) : PreferenceLiveData(preferences, key, defaultValue) {
    override fun readValue(defaultValue: Any?, key: String): Any? {
        return sharedPrefs.getLong(key, (defaultValue as Number).toLong())
    }
}
