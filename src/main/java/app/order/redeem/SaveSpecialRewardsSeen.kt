/*
 * Writes the seen flag into MutablePreferences under the key HasSeenRewardsCheck reads, replacing
 * any earlier value.
 */
package app.order.redeem

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.seen.HasBeenSeenKey

class SaveSpecialRewardsSeen(private val seen: Boolean) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[booleanPreferencesKey(HasBeenSeenKey.HAS_SETTINGS_SPECIAL_REWARDS_BEEN_SEEN.key)] = seen
    }
}
