/*
 * Saves the profile special rewards card's dismissed flag.
 */
package app.order.redeem

import androidx.datastore.preferences.core.edit

internal class ProfileRewardsCardDismissedSaver(
    private val store: SpecialRewardsRepository,
    private val dismissed: Boolean,
) {
    suspend operator fun invoke() {
        // DataStore's edit applies the updater as one atomic write and resumes only after it is
        // persisted.
        store.hasBeenSeenDataStore.edit(ProfileRewardsCardDismissedUpdater(dismissed)::invoke)
    }
}
