package com.app.tgtg.model.remote.specialrewards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A special reward the user earned; status is a SpecialRewardStatus name. */
@Serializable
data class SpecialReward(
    val status: String,
    @SerialName("reward_full_text") val rewardFullText: String? = null,
    @SerialName("expiration_date") val expirationDate: String? = null,
    @SerialName("redeem_date") val redeemDate: String? = null,
)
