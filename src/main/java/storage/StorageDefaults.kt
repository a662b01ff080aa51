package storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/** What the app's preference stores start again from when their file can't be read. */
object StorageDefaults {
    fun emptyData(): Preferences = emptyPreferences()
}
