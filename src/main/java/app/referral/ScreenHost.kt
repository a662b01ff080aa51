/*
 * Builds the content of the invite-friends destinations. Each ScreenHost composes ReferralScreen
 * for its fixed screen number in the caller's composition. ReferralScreen wraps one of three
 * content builders in a Scaffold, passes them the Scaffold's padding, and gives them the invite,
 * share and terms actions taken from the activity.
 */
package app.referral

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.tgtg.R
import com.app.tgtg.activities.tabprofile.c2creferral.InviteFriendsActivity

/**
 * The content of one destination of the invite-friends screen: [screen] 0 is the ongoing campaign
 * (its items), 1 the completed one (its rewards), 2 the always-on programme (how it works).
 */
class ScreenHost(val activity: InviteFriendsActivity, val screen: Int) : Function4<Any?, Any?, Composer, Int, Unit> {
    /**
     * scope and entry are ignored, and changed is not passed on: the content runs with the given
     * composer and a changed mask of 0.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { ReferralScreen(activity, screen) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun ReferralScreen(activity: InviteFriendsActivity, screen: Int) {
    val invite = { InviteFriendsActivity.startShare(activity, false) }
    val share = { InviteFriendsActivity.startShare(activity, true) }
    val terms = { InviteFriendsActivity.openTerms(activity) }
    val state = activity.uploader.referralState()
    Scaffold { padding ->
        when (screen) {
            0 -> {
                // The composition is remembered only on screen 0. A host's screen never changes,
                // so this remember call keeps its place between compositions.
                val animation = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.referral_invite))
                ReferralItemContent(state, invite, share, animation, terms).ScaffoldContent(padding)
            }
            1 -> ReferralRewardContent(state, invite, terms, 1)(padding)
            else -> HowItWorksContent(share, invite, terms, 1)(padding)
        }
    }
}
