package D6

import W.compose
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.screens.parts.NotRedeemedSurvey
import com.app.tgtg.activities.survey.rewards.RewardsSurveyActivity
import contextutil.RedeemedSurvey
import survey.rewards.RewardsSurveyDiscoverReference

/**
 * The rewards survey screen of [activity] (composed with an explicit composer): the redeemed or
 * not-redeemed survey by [isRewardRedeemed], each with its view model; sending the answer or closing
 * the survey leaves for the Discover tab.
 */
class RewardsSurveyContent(
    private val isRewardRedeemed: Boolean,
    private val kind: Int,
    private val activity: RewardsSurveyActivity,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.compose {
            val onDone = RewardsSurveyDiscoverReference(activity, kind)
            Box(Modifier.fillMaxSize().systemBarsPadding()) {
                if (isRewardRedeemed) RedeemedSurvey(hiltViewModel(), onDone) else NotRedeemedSurvey(hiltViewModel(), onDone)
            }
        }
    }
}
