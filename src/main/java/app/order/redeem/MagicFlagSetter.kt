/*
 * Sets the boolean given at construction in the MutablePreferences passed to invoke, under the key
 * built from HAS_BRING_BACK_MAGIC_BEEN_SEEN, replacing any earlier value.
 */
package app.order.redeem

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.seen.HasBeenSeenKey as MagicFlag

/**
 * Lambda for updating BringBackMagicHasBeenSeen flag
 */
class MagicFlagSetter(
    private val value: Boolean,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        val key = booleanPreferencesKey(MagicFlag.HAS_BRING_BACK_MAGIC_BEEN_SEEN.key())
        preferences[key] = value
    }
}
