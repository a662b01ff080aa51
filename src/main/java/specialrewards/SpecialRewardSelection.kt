package specialrewards

import androidx.compose.runtime.MutableState
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import com.app.tgtg.model.remote.specialrewards.SpecialReward

/**
 * A tap on a reward of the special rewards list ([kind] 1: the past rewards): the reward becomes
 * the screen's selected reward and the view model's, which publishes it.
 */
class SpecialRewardSelection(
    private val activity: SpecialRewardsActivity,
    private val selectedReward: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val reward = value as SpecialReward
        (selectedReward as MutableState<Any?>).value = reward
        activity.viewModel._selectedReward = reward
        activity.viewModel.publishSelectedReward()
    }
}
