/*
 * Callback that takes a picked SpecialReward, stores it as the activity view model's selected
 * reward, publishes it and sets the given flag to true; both kind branches run the same steps.
 */
package W6

import W.MutableFlag

import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import com.app.tgtg.model.remote.specialrewards.SpecialReward

class RewardSelectionHandler(
    private val activity: SpecialRewardsActivity,
    private val liveData: MutableFlag<Boolean>,
    private val kind: Int
) : (SpecialReward) -> Unit {
    override fun invoke(reward: SpecialReward) {
        when (this.kind) {
            0 -> {
                // The field must be set before publishSelectedReward, which reads this lateinit
                // value and would throw if it were still unset.
                this.activity.viewModel._selectedReward = reward
                this.activity.viewModel.publishSelectedReward()
                this.liveData.value = true
            }

            else -> {
                this.activity.viewModel._selectedReward = reward
                this.activity.viewModel.publishSelectedReward()
                this.liveData.value = true
            }
        }
    }
}
