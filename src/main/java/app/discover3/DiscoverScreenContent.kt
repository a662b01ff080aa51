/*
 * Composes one of three discover popups, picked by the kind given at construction. Kind 0 shows
 * the loyalty card welcome dialog when the loyalty state is 1 and this user's seen flag is not
 * stored. Kind 1 shows a dismissable invite dialog and starts the referral popup coroutine in the
 * view model's scope. Any other kind shows a referral announcement worded by popup type, logs a
 * screen event, and opens the invite-friends screen when openInviteFriends turns true. Visibility
 * lives in Compose state that the dismiss and click actions set to false.
 */
package app.discover3

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.actions.FragmentStateAction
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.OptInPlacement
import settings.AppSettings2
import app.card.Announcement
import app.common.ActivityTransitions
import db.CoroutineLauncher
import tracking.OpenedFromSource
import app.screens.InviteFriendsExtension
import app.screens.LoyaltyCardWelcomeDialog
import velraTix.formatPrice
import app.common.Dialogs
import app.discover3.InviteFriendsAction as InvitePopupAction
import com.app.tgtg.R
import com.app.tgtg.activities.tabprofile.c2creferral.InviteFriendsActivity
import com.app.tgtg.model.remote.UserId
import com.app.tgtg.model.remote.user.response.C2CPopupType

internal class DiscoverScreenContent(private val fragment: DiscoverFragment, private val kind: Int) {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        when (this.kind) {
            0 -> {
                // The welcome dialog is shown until the per-user "seen" flag is stored
                var showLoyaltyWelcomeDialog = false
                // The settings lookup runs only when the loyalty card state reports 1; in any
                // other state the dialog stays hidden.
                if (fragment.discoverViewModel.loyaltyCardState.currentState() == 1) {
                    val userSettings = AppSettings2.usersettings
                    // The user id is loaded from "currentUserId" only if it is not cached yet. If
                    // that key is missing the id stays null, and the template then builds the key
                    // "null_loyaltyCardWelcomeDialogSeen".
                    if (AppSettings2.userId == null) {
                        AppSettings2.userId = AppSettings2.settings.getString("currentUserId", null)?.let { UserId(it) }
                    }
                    showLoyaltyWelcomeDialog = !userSettings.getBoolean(
                        "${AppSettings2.userId}_loyaltyCardWelcomeDialogSeen",
                        false
                    )
                }
                // This state carries the computed flag and goes to FragmentStateAction together
                // with the fragment as the dialog's dismiss callback.
                val value = mutableStateOf(showLoyaltyWelcomeDialog)
                if (value.value) {
                    val onDismiss = remember(value, fragment) { FragmentStateAction(3, fragment, value) }
                    LoyaltyCardWelcomeDialog(onDismiss)
                }
            }
            1 -> {
                // This state is remembered across recompositions and starts visible; the dismiss
                // lambda flips it to false, which removes the dialog on the next recomposition.
                val storeInfoVisible = remember { mutableStateOf(true) }
                if (storeInfoVisible.value) {
                    val onDismiss = remember { { storeInfoVisible.value = false } }
                    InviteFriendsExtension.DismissableDialog(onDismiss)
                    val viewModel = fragment.discoverViewModel
                    // The effect is keyed on the view model, so it runs once per view model while
                    // the dialog is shown. The coroutine itself is started in viewModelScope, not
                    // in the composition's scope.
                    LaunchedEffect(viewModel) {
                        CoroutineLauncher.launch(viewModel.viewModelScope, block = ReferralPopupCoroutine(viewModel))
                    }
                }
            }
            else -> {
                val showInviteFriendsCta = fragment.discoverViewModel.openInviteFriends.collectAsState()
                val popupVisible = remember { mutableStateOf(true) }
                if (popupVisible.value) {
                    val dialogDetails = fragment.discoverViewModel.c2cReferralResponse()
                    // A null response or popup type counts as not initial, so it falls to the
                    // second wording, which uses the gold card image and the reward price.
                    val isInitialPopup = dialogDetails?.c2cReferralPopupDetails?.c2cReferralPopupType == C2CPopupType.INITIAL_POPUP
                    // The placement also keys the remembered actions and the tracking effect, so
                    // the screen event is logged once for each placement shown.
                    val analyticsOptIn = if (isInitialPopup) OptInPlacement.FIRST else OptInPlacement.SECOND
                    val announcement = if (isInitialPopup) {
                        val title = InviteFriendsExtension.getString(2132017343)
                        val description = String.format(
                            InviteFriendsExtension.getString(2132017342),
                            fragment.discoverViewModel.popupTextArgument()
                        )
                        Announcement(
                            R.drawable.bg_radialgradient_default_small,
                            2132017340,
                            2132017341,
                            title,
                            description
                        )
                    } else {
                        val desc = String.format(InviteFriendsExtension.getString(2132017325), fragment.discoverViewModel.popupTextArgument())
                        // The reward price comes from the referral response again and is formatted
                        // with formatPrice.
                        val reward = String.format(
                            InviteFriendsExtension.getString(2132017324),
                            formatPrice(fragment.discoverViewModel.c2cReferralResponse()?.c2cReferralRewardDetails?.c2cReferralRewardPrice, 1)
                        )
                        Announcement(
                            R.drawable.loyalty_card_gold,
                            2132017340,
                            2132017323,
                            desc,
                            reward
                        )
                    }
                    // The two actions share the same state and placement and differ only in their
                    // last argument, 0 for the primary button and 1 for the secondary.
                    val onPrimaryClick = remember(fragment, analyticsOptIn) { InvitePopupAction(fragment, popupVisible, analyticsOptIn, 0) }
                    val onSecondaryClick = remember(fragment, analyticsOptIn) { InvitePopupAction(fragment, popupVisible, analyticsOptIn, 1) }
                    Dialogs.showAnnouncement(
                        announcement,
                        onPrimaryClick,
                        onSecondaryClick
                    )
                    LaunchedEffect(analyticsOptIn) {
                        fragment.discoverViewModel.trackEvent(AnalyticsEvent.SCREEN_INVITE_POPUP, AnalyticsAttribute.TYPE, analyticsOptIn)
                    }
                }
                // The effect is keyed on Unit, so the activity starts once for as long as the flow
                // stays true. It carries the discover source as the "openedFrom" extra.
                if (showInviteFriendsCta.value) {
                    LaunchedEffect(Unit) {
                        val activity = fragment.requireActivity()
                        val openedFromSource = OpenedFromSource.DISCOVER.value
                        val intent = Intent(activity, InviteFriendsActivity::class.java)
                        intent.putExtra("openedFrom", openedFromSource)
                        activity.startActivity(intent, ActivityTransitions.options(activity))
                    }
                }
            }
        }
    }

}
