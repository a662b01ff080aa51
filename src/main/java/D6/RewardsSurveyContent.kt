package D6

import W.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.activities.survey.rewards.RewardsSurveyActivity
import survey.rewards.RewardsSurveyDiscoverReference

/**
 * The rewards survey screen of [activity] (composed with an explicit composer): the redeemed or
 * not-redeemed survey by [isRewardRedeemed]; its button leaves for the Discover tab.
 */
class RewardsSurveyContent(
    private val isRewardRedeemed: Boolean,
    private val kind: Int,
    private val activity: RewardsSurveyActivity,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.compose { RewardsSurvey(isRewardRedeemed, RewardsSurveyDiscoverReference(activity, kind)) }
    }
}

@Composable
private fun RewardsSurvey(isRewardRedeemed: Boolean, onDone: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(if (isRewardRedeemed) R.string.don_survey_redeemed else R.string.don_survey_not_redeemed))
        Button(onClick = onDone, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = stringResource(R.string.don_survey_continue))
        }
    }
}
