/*
 * Lets the rewards survey pass Discover navigation as a plain function: each invoke builds an
 * AlertBuilder on the stored activity, targets Discover and navigates right away.
 */
package survey.rewards

import app.common.AlertBuilder
import app.common.AlertType
import com.app.tgtg.activities.survey.rewards.RewardsSurveyActivity

// Reference to RewardsSurveyActivity.goToDiscover; every mode opens the Discover tab.
class RewardsSurveyDiscoverReference(
    activity: RewardsSurveyActivity,
    private val caseId: Int,
) : () -> Unit {
    private val receiver: RewardsSurveyActivity = activity
    override fun invoke() {
        AlertBuilder(receiver).apply {
            setTarget(AlertType.DISCOVER)
            navigate()
        }
    }
}
