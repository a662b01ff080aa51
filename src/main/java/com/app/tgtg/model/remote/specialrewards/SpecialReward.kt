package com.app.tgtg.model.remote.specialrewards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A special reward the user earned at a store; status is a SpecialRewardStatus name. */
@Serializable
data class SpecialReward(
    val id: String,
    val status: String,
    @SerialName("reward_full_text") val rewardFullText: String? = null,
    @SerialName("expiration_date") val expirationDate: String? = null,
    @SerialName("redeem_date") val redeemDate: String? = null,
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("store_address") val storeAddress: String? = null,
    @SerialName("store_logo_url") val storeLogoUrl: String? = null,
    @SerialName("terms_url") val termsUrl: String? = null,
)
