/*
 * Reacts only to changes of owner.key. It re-reads through owner.readValue and sets owner.value,
 * and changes to other keys are ignored.
 */
package app.common

import android.content.SharedPreferences

class PreferenceChangeListener(val owner: PreferenceLiveData) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == owner.key) {
            owner.value = owner.readValue(owner.defaultValue, key)
        }
    }
}
