package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The reward of the referral programme. */
@Serializable
class C2CRewardDetails(
    /** How many rewards the user earned in the programme so far. */
    @SerialName("c2c_referral_earned_rewards") val c2cReferralEarnedRewards: Int? = null,
    @SerialName("c2c_referral_reward_price") val c2cReferralRewardPrice: Price? = null,
    @SerialName("last_achieved_reward_expires_at_utc") val lastAchievedRewardExpiresAtUtc: String? = null,
    /** For how many days an earned reward can be used. */
    @SerialName("reward_usage_duration") val rewardUsageDuration: Int? = null,
)
