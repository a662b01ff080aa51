package flags

import android.content.Context
import app.common.FeatureFlag

/**
 * The feature flags switched on for this install, kept on the device under the flag's name. A flag
 * without a value is off.
 */
class Flags(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The flag's value, or null when it is off. */
    operator fun get(flag: FeatureFlag): String? = prefs.getString(flag.name, null)

    fun stringValue(flag: FeatureFlag): String? = get(flag)

    fun getFlagValue(flag: FeatureFlag): String? = get(flag)

    /** Keeps the flags the server switched on ([values], by name); the others are off. */
    fun save(values: Map<String, String>) {
        prefs.edit().clear().apply { values.forEach { (name, value) -> putString(name, value) } }.apply()
    }

    companion object {
        const val PREFS_NAME = "feature_flags"
    }
}
