package util

import android.content.SharedPreferences

/** Stores [value] under [key] in [preferences]; null removes the key. */
fun putPreference(preferences: SharedPreferences, key: String, value: String?) {
    if (value == null) {
        preferences.edit().remove(key).apply()
    } else {
        preferences.edit().putString(key, value).apply()
    }
}
