/*
 * Reads the rewards, the loading flag and the selected reward from the view model's flows, and
 * recomposes whenever any of them emits. Each tap goes to RewardSelectionHandler with one of two
 * flags: showDetails, which the caller owns, or the local claimAsked, which drives the claim
 * dialog at the bottom. That dialog appears only once selectedRewardFlow holds a reward.
 * Confirming calls claimReward, and a true value on eventsFlow then reloads the list.
 */
package com.app.tgtg.activities.tabmepage.settings.specialrewards

import W6.RewardSelectionHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import W6.SpecialRewardsViewModel
import com.app.tgtg.R
import specialrewards.SpecialRewardStatus

/**
 * The user's special rewards: each reward's text, store and expiry date. Tapping one selects it: a
 * claimed, redeemed or expired one raises [showDetails] for its sheet, one in none of these states
 * (available) asks whether to claim it; a claimed reward reloads the list.
 */
@Composable
fun SpecialRewardsScreen(activity: SpecialRewardsActivity, viewModel: SpecialRewardsViewModel, viewBuilder: ViewBuilder, showDetails: MutableState<Boolean>) {
    val rewards by viewModel.rewardsFlow.collectAsState()
    val loading by viewModel.loadingFlow.collectAsState()
    val selected by viewModel.selectedRewardFlow.collectAsState()
    // Survives recomposition but not leaving composition; starting false means no dialog on first
    // display.
    val claimAsked = remember { mutableStateOf(false) }
    // Keyed on activity, so both handlers are rebuilt only if the activity instance changes.
    val onSelect = remember(activity) { RewardSelectionHandler(activity, claimAsked, 0) }
    val onOpen = remember(activity) { RewardSelectionHandler(activity, showDetails, 0) }
    // Keyed on viewModel, the collection runs once per view model and is cancelled when the screen
    // leaves composition; false events are ignored.
    LaunchedEffect(viewModel) {
        viewModel.eventsFlow.collect { claimed -> if (claimed) viewModel.loadRewards() }
    }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(
            text = stringResource(R.string.special_rewards_title),
            fontSize = 22.sp,
            modifier = Modifier.clickable { viewBuilder.close() },
        )
        // The spinner sits above the list rather than replacing it, so rows already loaded stay
        // visible while loading.
        if (loading) CircularProgressIndicator(modifier = Modifier.padding(24.dp))
        LazyColumn {
            // A null response or null reward list shows no rows. A tapped reward whose status
            // string exactly equals some SpecialRewardStatus entry name opens details; anything
            // else, including null or a different letter case, asks to claim.
            items(rewards?.specialRewards.orEmpty()) { reward ->
                Column(modifier = Modifier.fillMaxWidth().clickable { if (SpecialRewardStatus.entries.any { it.name == reward.status }) onOpen(reward) else onSelect(reward) }.padding(vertical = 12.dp)) {
                    Text(text = reward.rewardFullText.orEmpty())
                    Text(text = reward.storeName.orEmpty())
                    Text(text = reward.expirationDate.orEmpty())
                }
            }
        }
    }
    // Copied to a local val because a delegated property cannot be smart-cast to non-null.
    val reward = selected
    if (claimAsked.value && reward != null) {
        AlertDialog(
            onDismissRequest = { claimAsked.value = false },
            title = { Text(text = reward.rewardFullText.orEmpty()) },
            confirmButton = {
                TextButton(onClick = {
                    claimAsked.value = false
                    viewModel.claimReward()
                }) { Text(text = stringResource(R.string.special_rewards_claim)) }
            },
            dismissButton = {
                TextButton(onClick = { claimAsked.value = false }) { Text(text = stringResource(R.string.voucher_claimed_close)) }
            },
        )
    }
}
