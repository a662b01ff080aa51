package app.common

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

/**
 * Custom [LiveData] class that is responsible for publishing changes of a single shared preference
 * key. The given key is observed and when it changes, any observers are notified and
 * the new value is sent.
 *
 * @param sharedPrefs the [SharedPreferences] object from which the values are to be retrieved.
 * @param key the key inside the [SharedPreferences] instance that needs to be observed.
 * @param defaultValue the default value that's returned when there is no value stored inside the
 * [SharedPreferences] instance under the provided key.
 *
 * @see SharedPreferences
 * @see OnSharedPreferenceChangeListener
 * @see PreferenceChangeListener
 */
abstract class PreferenceLiveData(
    val sharedPrefs: SharedPreferences, val key: String, val defaultValue: Any?
) : MutableLiveData<Any?>() {
    /**
     * Held in a field so the same instance is unregistered in onInactive and stays reachable while
     * registered.
     */
    val listener = PreferenceChangeListener(this)

    override fun onActive() {
        // Reads the current value before registering, so new observers get it even if no change
        // fires.
        value = readValue(defaultValue, key)
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Stops listening without active observers. Changes made meanwhile are picked up by the read
     * in onActive.
     */
    override fun onInactive() = sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)

    abstract fun readValue(defaultValue: Any?, key: String): Any?
}
