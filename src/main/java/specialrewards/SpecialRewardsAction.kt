package specialrewards

import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity

/** Click actions of the special rewards screens, one job per [kind]. Kind 2: back leaves the screen. */
class SpecialRewardsAction(private val activity: SpecialRewardsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> activity.finish()
        }
    }
}
