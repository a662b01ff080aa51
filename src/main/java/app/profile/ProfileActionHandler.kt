/*
 * Maps a numeric type to one profile-screen action and exposes it as a no-argument callback, so
 * one class can back many click handlers. Each call works through the fragment. It reads the
 * fragment's view model for analytics tracking and the profile repository, and it uses the host
 * activity to start other screens with shared transition options. Type 2 also launches a
 * repository job on the view model's scope before navigating, and navigation does not wait for
 * that job.
 */
package app.profile

import android.content.Intent
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.OptInPlacement
import app.common.ActivityTransitions
import app.common.AlertType
import app.compose.screens.EntryPoint
import app.di.ActivityLauncher
import app.order.redeem.SetSpecialRewardsSeenJob
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabprofile.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabprofile.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabprofile.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity
import androidx.lifecycle.viewModelScope
import db.CoroutineLauncher

class ProfileActionHandler(
    val fragment: ProfileFragment,
    val type: Int,
) : () -> Unit {

    override fun invoke() {
        // Branches that call requireActivity throw if the fragment is not attached to an activity
        // when the handler runs.
        when (type) {
            0 -> {
                // Only records an analytics event; nothing is opened.
                fragment.viewModel.eventTrackingManager.track(AnalyticsEvent.TEMP_FACE_SWAP)
            }
            1 -> {
                val activity = fragment.requireActivity()
                activity.startActivity(
                    Intent(activity, AccountDetailsActivity::class.java),
                    ActivityTransitions.options(activity)
                )
            }
            2 -> {
                // The seen-flag job is launched, not awaited, so the manage-account screen can
                // open before the repository write finishes.
                CoroutineLauncher.launch(
                    fragment.viewModel.viewModelScope,
                    block = {
                    SetSpecialRewardsSeenJob(
                        fragment.viewModel.profileRepository,
                        true,
                    )()
                    },
                )
                fragment.viewModel.eventTrackingManager.track(AnalyticsEvent.ACTION_GOTO_MANAGE_ACCOUNT)
                val activity = fragment.requireActivity()
                activity.startActivityForResult(
                    Intent(
                        activity,
                        ManageAccountActivity::class.java,
                    )
                        .apply {
                            // Type 10 opens the same screen with the same request code 710, but
                            // sets this extra to true and neither launches the seen-flag job nor
                            // tracks an event.
                            putExtra("isOpenedFromProfileSpecialRewards", false)
                        },
                    710,
                    ActivityTransitions.options(activity),
                )
            }
            3 -> {
                val activity = fragment.requireActivity()
                // Started for a result with request code 1000, unlike the impact screens in types
                // 6 and 7, which use plain startActivity.
                activity.startActivityForResult(
                    Intent(activity, OrderListActivity::class.java),
                    1000,
                    ActivityTransitions.options(activity),
                )
            }
            4 -> ActivityLauncher.start(fragment.requireActivity(), AlertType.DISCOVER)
            // Types 5 and 11 differ only in the flag passed to openInviteFriends. The else branch
            // repeats type 11, so any type not listed behaves as 11.
            5 -> fragment.openInviteFriends(true)
            6 -> {
                val activity = fragment.requireActivity()
                activity.startActivity(
                    Intent(activity, Co2eSavedActivity::class.java),
                    ActivityTransitions.options(activity)
                )
            }
            7 -> {
                val activity = fragment.requireActivity()
                activity.startActivity(
                    Intent(activity, MoneySavedActivity::class.java),
                    ActivityTransitions.options(activity)
                )
            }
            8 -> {
                val activity = fragment.requireActivity()
                val entryPoint = EntryPoint.PROFILE.value
                activity.startActivity(
                    Intent(activity, BadgesActivity::class.java)
                        .apply {
                            // The null is cast to String? so that putExtra resolves to the String
                            // overload and stores the key with a null value.
                            putExtra("badgeId", null as String?)
                            putExtra("openedFrom", entryPoint)
                        },
                    ActivityTransitions.options(activity)
                )
                // Tracking is called after startActivity, with the menu placement passed as the
                // source attribute.
                fragment.viewModel.eventTrackingManager.track(
                    AnalyticsEvent.ACTION_TO_BADGES,
                    AnalyticsAttribute.SOURCE,
                    OptInPlacement.MENU.value,
                )
            }
            9 -> {
            }
            10 -> {
                val activity = fragment.requireActivity()
                activity.startActivityForResult(
                    Intent(
                        activity,
                        ManageAccountActivity::class.java,
                    )
                        .apply {
                            putExtra("isOpenedFromProfileSpecialRewards", true)
                        },
                    710,
                    ActivityTransitions.options(activity),
                )
            }
            11 -> fragment.openInviteFriends(false)
            else -> fragment.openInviteFriends(false)
        }
    }
}
