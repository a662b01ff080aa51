package app.order.redeem

import api.BackendApi as ApiService

/** The user's special rewards: the list the backend offers, the claim of one of them and its redemption. */
class RewardRepository(private val apiService: ApiService) {

    suspend fun fetchSpecialRewards() = apiService.getSpecialRewards()

    suspend fun claimSpecialReward(id: String) = apiService.claimSpecialReward(id)

    suspend fun redeemSpecialReward(id: String) = apiService.redeemSpecialReward(id)
}
