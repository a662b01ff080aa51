package app.discover3

import androidx.compose.runtime.Composable
import app.ui.item2.BannerContent
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail

/** The referral announcement popup (first or follow-up round) that Discover shows at start. */
@Composable
fun C2CReferralPopup(fragment: DiscoverFragment) {
    DiscoverScreenContent(fragment, 2)()
}

/** The popup telling that referral rewards were earned; [pendingRewards] is how many are new. */
@Composable
fun C2CRewardPopup(fragment: DiscoverFragment, pendingRewards: Int) {
    referralRewardPopup(fragment, pendingRewards)()
}

/** The always-on congratulation popup of a referring user. */
@Composable
fun C2CCongratsPopup(fragment: DiscoverFragment) {
    DiscoverScreenContent(fragment, 1)()
}

/** The banner of a newly earned or progressed badge; a tap opens the badges screen. */
@Composable
fun BadgeBanner(fragment: DiscoverFragment, detail: UserBadgeBannerDetail) {
    BannerContent.BadgeBanner(detail = detail, onClick = DiscoverActionCallback(fragment, 6))
}
