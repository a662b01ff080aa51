package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's account data that the profile screens edit and send back. */
@Serializable
data class UserData(
    @SerialName("phone_country_code") var phoneCountryCode: String? = null,
    @SerialName("phone_number") var phoneNumber: String? = null,
    @SerialName("email") var email: String? = null,
    @SerialName("should_verify_email") var shouldVerifyEmail: Boolean = false,
    @SerialName("is_business") var isBusiness: Boolean = false,
    @SerialName("mobile_user_loyalty_card") var mobileUserLoyaltyCard: MobileUserLoyaltyCard? = null,
    @SerialName("reward_survey_info") var rewardSurveyInfo: RewardSurveyInfo = RewardSurveyInfo(),
    @SerialName("newsletter_opt_in") var newsletterOptIn: Boolean = false,
    @SerialName("push_notifications_opt_in") var pushNotificationsOptIn: Boolean = false,
    @SerialName("demographic_screens") var demographicsScreens: List<DemographicsScreens> = emptyList(),
    @SerialName("mobile_c2c_referral") var mobileC2CReferral: com.app.tgtg.model.remote.user.response.C2CReferralResponse? = null,
    @SerialName("mobile_user_referral") var mobileUserReferral: com.app.tgtg.model.remote.user.response.UserReferralResponse? = null,
    @SerialName("blog_url") var blogUrl: String? = null,
    /** The user's name; empty when none is given. */
    @SerialName("name") var name: String = "",
    /** True for a charity's account, which starts in the charity main screen. */
    @SerialName("is_charity_user") var isCharityUser: Boolean = false,
    /** The Instagram page of the user's country, offered on the discover list's empty row. */
    @SerialName("instagram_url") var instagramUrl: String? = null,
    /** The user's birth date as yyyy-MM-dd; null when none is given. */
    @SerialName("birth_date") var birthDate: String? = null,
    /** The user's id on the server; the per-user settings are kept under it. */
    @SerialName("user_id") var userId: UserId? = null,
) {
    /** The demographics pages the user still has to answer. */
    fun setDemographicScreens(screens: List<DemographicsScreens>) {
        demographicsScreens = screens
    }

    fun wantsNewsletter(): Boolean = newsletterOptIn

    fun wantsPushNotifications(): Boolean = pushNotificationsOptIn
}

/** The user's loyalty card: the stamps collected so far. */
@Serializable
data class MobileUserLoyaltyCard(
    @SerialName("loyalty_stamps") var loyaltyStamps: Int = 0,
    /** The voucher a full card gives, e.g. "5 EUR". */
    @SerialName("voucher_reward_amount") var voucherRewardAmount: String? = null,
    /** When the card's stamps expire (ISO date). */
    @SerialName("expiry_date") var expiryDate: String? = null,
    @SerialName("has_parcels_enabled") var hasParcelsEnabled: Boolean = false,
)
