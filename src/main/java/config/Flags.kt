package config

import android.content.Context

/**
 * The feature flags the backend switched on for this user, kept on the device. A flag without a
 * value is off.
 */
class Flags(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    operator fun get(name: String): String? = prefs.getString(name, null)

    fun isEnabled(name: String): Boolean = get(name) != null

    /** Replaces all flags with [flags], as the backend sent them. */
    fun save(flags: Map<String, String>) {
        val editor = prefs.edit().clear()
        for ((name, value) in flags) editor.putString(name, value)
        editor.apply()
    }

    companion object {
        private const val PREFS_NAME = "feature_flags"
    }
}
