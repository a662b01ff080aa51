/*
 * Backs special rewards: the profile fetch goes to the backend API, while the seen and dismissed
 * flags are written by separate helpers that take this repository to reach its DataStore.
 */
package app.order.redeem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import api.BackendApi as ApiService
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse as ProfileResponse

class SpecialRewardsRepository(
    val apiService: ApiService,
    val hasBeenSeenDataStore: DataStore<Preferences>,
) {
    suspend fun fetchSpecialRewards(): Result<ProfileResponse> {
        return apiService.getProfileDetails()
    }

    suspend fun setSeenFlag(seen: Boolean) = setSeenFlagCoroutine(this, seen)

    suspend fun setSpecialRewardsSeen(seen: Boolean) = SetSpecialRewardsSeenJob(this, seen)()

    suspend fun setRewardsCardDismissed(dismissed: Boolean) = ProfileRewardsCardDismissedSaver(this, dismissed)()
}
