package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** State of the user in the user-to-user referral programme. */
@Serializable
data class C2CReferralResponse(
    val type: C2CReferralType? = null,
    @SerialName("c2c_referral_code") val c2cReferralCode: String? = null,
    @SerialName("c2c_referral_period_end_at_utc") val c2cReferralPeriodEndAtUtc: String? = null,
    @SerialName("c2c_referral_earned_rewards") val c2cReferralEarnedRewards: Int? = null,
    @SerialName("c2c_referral_reward_price") val c2cReferralRewardPrice: Price? = null,
    @SerialName("last_achieved_reward_expires_at_utc") val lastAchievedRewardExpiresAtUtc: String? = null,
    @SerialName("has_user_opted_in") val hasUserOptedIn: Boolean? = null,
    @SerialName("c2c_referral_popup_details") val c2cReferralPopupDetails: C2CPopupDetails? = null,
    @SerialName("c2c_referral_reward_details") val c2cReferralRewardDetails: C2CRewardDetails? = null,
    @SerialName("country_iso_code") val countryIsoCode: String? = null,
    @SerialName("terms_url") val termsUrl: String? = null,
    @SerialName("onelink_campaign_name") val onelinkCampaignName: String? = null,
)
