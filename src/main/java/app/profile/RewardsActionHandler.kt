/*
 * Runs one of three rewards-card actions chosen by type. Each action launches a repository job
 * with the argument true on the view model's scope, then sets visibilityState's value to true.
 * Type 0 saves the card-dismissed flag and records an analytics event. Type 1 runs
 * SetSpecialRewardsSeenJob, imported here as ShowSpecialRewardsJob. Any other type runs
 * HideSpecialRewardsJob.
 */
package app.profile

import app.analytics.AnalyticsEvent
import app.order.redeem.HideSpecialRewardsJob
import app.order.redeem.ProfileRewardsCardDismissedSaver
import app.order.redeem.SetSpecialRewardsSeenJob as ShowSpecialRewardsJob
import androidx.lifecycle.viewModelScope
import db.CoroutineLauncher
import W.o0_2

class RewardsActionHandler(
    val fragment: ProfileFragment,
    val visibilityState: o0_2,
    val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // The job is launched without waiting, so visibilityState changes before the
                // repository write has completed.
                CoroutineLauncher.launch(
                    fragment.viewModel.viewModelScope,
                    block = {
                    ProfileRewardsCardDismissedSaver(
                        fragment.viewModel.profileRepository,
                        true,
                    )()
                    },
                )
                // Set before tracking, so the state change does not depend on the analytics call.
                visibilityState.value = true
                fragment.viewModel.eventTrackingManager.track(AnalyticsEvent.ACTION_REMOVE_SPECIAL_REWARDS)
            }
            1 -> {
                CoroutineLauncher.launch(
                    fragment.viewModel.viewModelScope,
                    block = {
                    ShowSpecialRewardsJob(
                        fragment.viewModel.profileRepository,
                        true,
                    )()
                    },
                )
                // Same state change as type 0, but no analytics event is recorded.
                visibilityState.value = true
            }
            else -> {
                CoroutineLauncher.launch(
                    fragment.viewModel.viewModelScope,
                    block = {
                    HideSpecialRewardsJob(
                        fragment.viewModel.profileRepository,
                        true,
                    )()
                    },
                )
                // Every branch ends with the same state change; only the job, and the tracking in
                // type 0, differ.
                visibilityState.value = true
            }
        }
    }
}
