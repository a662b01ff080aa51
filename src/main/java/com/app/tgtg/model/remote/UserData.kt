package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's account data that the profile screens edit and send back. */
@Serializable
data class UserData(
    @SerialName("phone_country_code") var phoneCountryCode: String? = null,
    @SerialName("phone_number") var phoneNumber: String? = null,
    @SerialName("email") var email: String? = null,
    @SerialName("should_verify_email") val shouldVerifyEmail: Boolean = false,
    @SerialName("loyalty_card") var mobileUserLoyaltyCard: LoyaltyCard? = null,
)

/** The user's stamp card: a stamp for each collected bag. */
@Serializable
data class LoyaltyCard(
    @SerialName("loyalty_stamps") var loyaltyStamps: Int = 0,
)
