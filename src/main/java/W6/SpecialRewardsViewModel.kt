/*
 * Backs the special rewards screen with state flows for the loaded rewards, the selected reward
 * and a loading flag, plus a one-shot result stream for claims. loadRewards and claimReward each
 * raise the loading flag, call the repository in viewModelScope and lower the flag on either
 * outcome. A reward must be stored in _selectedReward before publishSelectedReward or claimReward
 * is called.
 */
package W6

import android.text.format.DateUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.EventTrackingManager
import app.common.DateUtils2
import app.order.redeem.RewardRepository

import com.app.tgtg.model.remote.specialrewards.SpecialReward
import com.app.tgtg.model.remote.specialrewards.response.SpecialRewardsResponse

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SpecialRewardsViewModel(
    private val specialRewardsRepository: RewardRepository,
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    /**
     * Stays null until the first successful load; a failed load leaves the previous value in
     * place.
     */
    val rewardsState = MutableStateFlow<SpecialRewardsResponse?>(null)
    val rewardsFlow: StateFlow<SpecialRewardsResponse?> = rewardsState

    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException, so
     * publishing or claiming needs a prior selection.
     */
    lateinit var _selectedReward: SpecialReward
    private val selectedRewardState = MutableStateFlow<SpecialReward?>(null)
    val selectedRewardFlow: StateFlow<SpecialReward?> = selectedRewardState

    /**
     * Without replay, a claim result reaches only collectors active when it is emitted; earlier or
     * later collectors miss it.
     */
    private val events = MutableSharedFlow<Boolean>()
    val eventsFlow: SharedFlow<Boolean> = events.asSharedFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    fun loadRewards() {
        viewModelScope.launch {
            loadingState.emit(true)
            specialRewardsRepository.fetchSpecialRewards()
                .onSuccess {
                    rewardsState.emit(it)
                    loadingState.emit(false)
                }
                .onFailure {
                    loadingState.emit(false)
                }
        }
    }

    fun publishSelectedReward() {
        viewModelScope.launch {
            selectedRewardState.emit(_selectedReward)
        }
    }

    fun claimReward() {
        viewModelScope.launch {
            loadingState.emit(true)
            specialRewardsRepository.claimSpecialReward(_selectedReward.id)
                .onSuccess {
                    // true means the claim succeeded and false means it failed; the loading flag
                    // is cleared after the result in both cases.
                    events.emit(true)
                    loadingState.emit(false)
                }
                .onFailure {
                    events.emit(false)
                    loadingState.emit(false)
                }
        }
    }

    companion object {
        @JvmStatic
        fun isExpiringWithinWeek(expirationDate: String): Boolean {
            // For i from 0 to 6, it checks whether the expiry minus i days falls today. For
            // example, an expiry three days ahead matches at i = 3, while an expiry yesterday or
            // eight days ahead never matches.
            for (i in 0..6) {
                val comparison = DateUtils.isToday(
                    DateUtils2.parseDate(expirationDate) - i * 86400000L
                )
                if (comparison) return true
            }
            return false
        }
    }
}
