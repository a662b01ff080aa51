// Stand-in name for the Kotlin string-concatenation helper as the app's code calls it:
// n_2.z(a, b) is a + b; n_2.G(preferences, key, value) saves a flag in the preferences.
package androidx.activity

import android.content.SharedPreferences

object n_2 {
    @JvmStatic
    fun z(first: String?, second: Any?): String = first + second

    @JvmStatic
    fun G(preferences: SharedPreferences, key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
