/*
 * Reads whether the rewards popup is marked seen, the flag that RewardsPopupSeenSaver writes.
 */
package app.order.redeem

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.seen.HasBeenSeenKey as PrefKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class AvailabilityCheckLambda(
    private val store: SpecialRewardsRepository,
) {
    /**
     * Only the store's current snapshot is taken; a key never written reads as false.
     */
    suspend operator fun invoke() = store.hasBeenSeenDataStore.data
        .map { it[booleanPreferencesKey(PrefKeys.HAS_REWARDS_POPUP_BEEN_SEEN.key)] }
        .first() ?: false
}
