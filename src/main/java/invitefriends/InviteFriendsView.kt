package invitefriends

import app.callbacks.UiActionHandler
import app.order.redeem.ReferralCount
import com.app.tgtg.activities.tabprofile.c2creferral.v25.InviteFriendsActivity

/** The invite-friends screen as its view model drives it. */
interface InviteFriendsView {

    /**
     * Opens the system's share sheet each time the user asks to invite: the reward, the user's
     * referral link, the date to share by and the vouchers left to share.
     */
    fun setupUi() {
        val activity = this as InviteFriendsActivity
        activity.viewModel.inviteRequested.observe(activity) {
            val user = activity.viewModel.userStore.currentUser()
            val referral = ReferralCount(user.mobileC2CReferral?.c2cReferralCode.orEmpty(), user.mobileUserReferral?.userReferralUnusedCoupons ?: 0)
            UiActionHandler(17, activity, activity.viewModel.getRewardAmount(activity)).invoke(referral)
        }
    }
}
