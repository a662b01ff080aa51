package referral

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.user.response.C2CReferralResponse
import com.app.tgtg.model.remote.user.response.C2CReferralType
import app.rewards.ReferralState
import velraTix.formatPrice

/** The invite-friends screen's state: the user's referral programme, as the user data holds it. */
class MediaUploader(
    val userRepository: UserRepository,
    val analytics: EventTrackingManager,
) : ViewModel() {

    fun currentReferral(): C2CReferralResponse? = userRepository.getUser().mobileC2CReferral

    /** True for the programme that runs without a period (no incentive goal). */
    fun isAlwaysOn(): Boolean = currentReferral()?.type == C2CReferralType.ALWAYS_ON

    /** The referral state, as the invite link reads it (the same as [currentReferral]). */
    fun referralResponse(): C2CReferralResponse? = currentReferral()

    /** True while the user takes part in a campaign with a period (not the always-on programme). */
    fun isOngoingCampaign(): Boolean = currentReferral()?.type == C2CReferralType.PERSON_A_INCENTIVIZED
    /** Rewards to earn in one period: the ongoing screen shows until this many are earned. */
    fun rewardGoal(): Int = 3

    /** What the referral screens show: the referral, the goal and one reward's price as text. */
    fun referralState(): ReferralState = currentReferral().let {
        ReferralState(it, rewardGoal(), formatPrice(it?.c2cReferralRewardDetails?.c2cReferralRewardPrice, 1))
    }

    /** Fetches the user again, so the referral code and campaign are current before a share. */
    suspend fun refreshReferral() {
        userRepository.updateUser()
    }
}
