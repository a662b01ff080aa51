/*
 * Sets the rewards popup's seen flag inside a DataStore edit; AvailabilityCheckLambda reads this
 * key.
 */
package app.order.redeem

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.seen.HasBeenSeenKey as PrefKeys

internal class RewardsPopupSeenUpdater(
    private val seen: Boolean,
) {
    operator fun invoke(preferences: MutablePreferences) {
        // Replaces any value stored before.
        preferences[booleanPreferencesKey(PrefKeys.HAS_REWARDS_POPUP_BEEN_SEEN.key)] = seen
    }
}
