package specialrewards

import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity

/** After a reward is redeemed in its sheet ([kind] 0): the rewards list loads again to show it. */
class RewardAction(private val activity: SpecialRewardsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loadRewards()
    }
}
