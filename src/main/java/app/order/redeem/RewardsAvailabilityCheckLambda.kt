/*
 * Reads whether the profile special rewards card was dismissed, the flag that
 * ProfileRewardsCardDismissedSaver writes.
 */
package app.order.redeem

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.seen.HasBeenSeenKey as PrefKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class RewardsAvailabilityCheckLambda(
    private val store: SpecialRewardsRepository,
) {
    /**
     * Only the first snapshot is taken; an unset key reads as false, so the card counts as not
     * dismissed.
     */
    suspend operator fun invoke() = store.hasBeenSeenDataStore.data
        .map { it[booleanPreferencesKey(PrefKeys.HAS_PROFILE_SPECIAL_REWARDS_CARD_DISMISSED.key)] }
        .first() ?: false
}
