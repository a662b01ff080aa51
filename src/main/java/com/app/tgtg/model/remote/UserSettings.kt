package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetailsResponse
import com.app.tgtg.model.remote.user.response.C2CReferralResponse
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import app.map.MapBounds
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Settings of the signed-in user that the server sends. */
@Serializable
class UserSettings(
    /** The terms page of the user's country; null uses the app's built-in page. */
    @SerialName("terms_url") val termsUrl: String? = null,
    /** The privacy policy page of the user's country; null uses the app's built-in page. */
    @SerialName("privacy_url") val privacyUrl: String? = null,
    /** A message the service shows every user on Discover during an outage, if any. */
    @SerialName("panic_message") val panicMessage: String? = null,
    @SerialName("mobile_user_referral") val mobileUserReferral: UserReferralResponse? = null,
    @SerialName("c2c_referral") var c2cReferral: C2CReferralResponse? = null,
    @SerialName("user_badge_details") val userBadgeDetails: UserBadgeBannerDetailsResponse? = null,
    @SerialName("show_manufacturer_items") val showManufacturerItems: Boolean = true,
    @SerialName("manufacturer_supply_available") val isManufacturerSupplyAvailable: Boolean = false,
    /** The calling code the phone fields start with, e.g. "45". */
    @SerialName("phone_country_code_suggestion") val phoneCountryCodeSuggestion: String? = null,
    /** The web page where a user recommends a store; null when there is none. */
    @SerialName("user_store_recommendation_url") val userStoreRecommendationUrl: String? = null,
    /** The web page where a store signs up; null when there is none. */
    /** The map area of the user's region as "south,west,north,east" in degrees; null when none is given. */
    @SerialName("user_bounds") val userBounds: String? = null,
    /** Whether the user's region has special rewards, which the profile's rewards badge checks. */
    @SerialName("has_special_rewards") val hasSpecialRewards: Boolean = false,
    /** The user's loyalty card as the settings send it; null when the region has none. */
    @SerialName("mobile_user_loyalty_card") val mobileUserLoyaltyCard: MobileUserLoyaltyCard? = null,
    /** The terms page of the loyalty card, if any. */
    @SerialName("loyalty_card_terms_url") val loyaltyCardTermsUrl: String? = null,
) {
    /** The map area of [userBounds]; the whole map when it is not given or can't be read. */
    fun parseUserBounds(): MapBounds {
        val parts = userBounds?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
        if (parts == null || parts.size != 4) return MapBounds()
        return MapBounds(southEast = LatLngInfo(parts[0], parts[3]), northWest = LatLngInfo(parts[2], parts[1]))
    }
}
