package app.utils

import android.content.SharedPreferences

/** Stores [value] under [key] (null removes it). */
fun SharedPreferences.saveString(key: String, value: String?) {
    edit().putString(key, value).apply()
}
