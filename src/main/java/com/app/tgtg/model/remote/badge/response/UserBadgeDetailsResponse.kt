package com.app.tgtg.model.remote.badge.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One badge of the user. */
@Serializable
data class UserBadgeDetailsResponse(
    @SerialName("badge_id") val badgeId: String? = null,
)
