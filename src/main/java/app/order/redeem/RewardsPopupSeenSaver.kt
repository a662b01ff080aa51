/*
 * Saves the rewards popup's seen flag through RewardsPopupSeenUpdater.
 */
package app.order.redeem

import androidx.datastore.preferences.core.edit

internal class RewardsPopupSeenSaver(
    private val store: SpecialRewardsRepository,
    private val seen: Boolean,
) {
    suspend operator fun invoke() {
        // Suspends until DataStore has persisted the edit.
        store.hasBeenSeenDataStore.edit(RewardsPopupSeenUpdater(seen)::invoke)
    }
}
