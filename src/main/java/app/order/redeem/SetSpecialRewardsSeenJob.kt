/*
 * Persists the seen flag by running SaveSpecialRewardsSeen inside a DataStore edit transaction.
 */
package app.order.redeem

import androidx.datastore.preferences.core.edit

class SetSpecialRewardsSeenJob(private val repository: SpecialRewardsRepository, private val seen: Boolean) {
    suspend operator fun invoke() {
        repository.hasBeenSeenDataStore.edit(SaveSpecialRewardsSeen(seen)::invoke)
    }
}
