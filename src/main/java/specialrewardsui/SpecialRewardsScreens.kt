/*
 * specialRewardsScreen lets a caller that holds a Composer draw the composable PastRewardsScreen:
 * it wraps the call in a composable lambda, casts that lambda to a (Composer, Int) function and
 * runs it with 0 as the changed flags. PastRewardsScreen reads the view model's loading flow and
 * lays out a back button, a bold title, a spinner while loading, and one tappable row per past
 * reward.
 */
package specialrewardsui

import W6.SpecialRewardsViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.specialrewards.SpecialReward

/** Special rewards screens called with an explicit composer. */
object SpecialRewardsScreens {
    /**
     * The past (redeemed or expired) rewards; null while none are loaded. A tap hands the reward
     * to [onSelect]. [changed] and [defaults] are the caller's compose flags.
     */
    @Suppress("UNCHECKED_CAST")
    fun specialRewardsScreen(
        pastRewards: List<SpecialReward>?,
        viewModel: SpecialRewardsViewModel,
        onBack: () -> Unit,
        onSelect: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The cast relies on a composable lambda taking the composer and a changed int as extra
        // arguments when it runs.
        val content: @Composable () -> Unit = { PastRewardsScreen(pastRewards, viewModel, onBack, onSelect) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/**
 * A tap anywhere in a row, its vertical padding included, hands that row's reward to onSelect.
 */
@Composable
private fun PastRewardsScreen(
    pastRewards: List<SpecialReward>?,
    viewModel: SpecialRewardsViewModel,
    onBack: () -> Unit,
    onSelect: (Any?) -> Unit,
) {
    // Each new value of the loading flow recomposes the column.
    val loading by viewModel.loadingFlow.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.past_rewards), fontWeight = FontWeight.Bold)
        // The spinner shows above the list, not in its place, so rewards already given stay
        // visible while loading.
        if (loading) CircularProgressIndicator()
        LazyColumn {
            // A null list draws no rows, just as an empty one does.
            items(pastRewards.orEmpty()) { reward ->
                Column(Modifier.fillMaxWidth().clickable { onSelect(reward) }.padding(vertical = 8.dp)) {
                    // A missing store name gives an empty first line; the full text line appears
                    // only when present, and the status shows as the string the reward holds.
                    Text(reward.storeName ?: "")
                    reward.rewardFullText?.let { Text(it) }
                    Text(reward.status)
                }
            }
        }
    }
}
