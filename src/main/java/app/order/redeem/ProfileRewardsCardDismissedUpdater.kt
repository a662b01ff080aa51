/*
 * Sets the profile special rewards card's dismissed flag inside a DataStore edit;
 * RewardsAvailabilityCheckLambda reads the same key.
 */
package app.order.redeem

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.seen.HasBeenSeenKey as PrefKeys

internal class ProfileRewardsCardDismissedUpdater(
    private val dismissed: Boolean,
) {
    operator fun invoke(preferences: MutablePreferences) {
        // Overwrites any value stored before.
        preferences[booleanPreferencesKey(PrefKeys.HAS_PROFILE_SPECIAL_REWARDS_CARD_DISMISSED.key)] = dismissed
    }
}
