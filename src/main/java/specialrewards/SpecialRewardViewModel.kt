package specialrewards

import androidx.lifecycle.ViewModel
import app.order.redeem.RewardRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** One special reward in its bottom sheet: the redemption of the reward that the sheet shows. */
class SpecialRewardViewModel(private val repository: RewardRepository) : ViewModel() {

    /** The id of the reward to redeem, set by the sheet when its redeem button is pressed. */
    var rewardId: String? = null

    private val redeemedState = MutableStateFlow(false)
    /** True once the backend has accepted the redemption. */
    val redeemed: StateFlow<Boolean> = redeemedState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    /** Redeems the reward of [rewardId]; nothing happens without one or while a call runs. */
    suspend fun redeem() {
        val id = rewardId ?: return
        if (loadingState.value) return
        loadingState.value = true
        repository.redeemSpecialReward(id).onSuccess { redeemedState.value = true }
        loadingState.value = false
    }

    /** Forgets the redemption so that the sheet opens fresh next time. */
    fun reset() {
        rewardId = null
        redeemedState.value = false
    }
}
