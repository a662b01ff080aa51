package com.app.tgtg.model.remote.specialrewards.response

import com.app.tgtg.model.remote.specialrewards.SpecialReward
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's special rewards. */
@Serializable
data class SpecialRewardsResponse(
    @SerialName("special_rewards") val specialRewards: List<SpecialReward>? = null,
)
