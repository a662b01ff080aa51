package com.app.tgtg.model.remote.badge.response

import com.app.tgtg.model.remote.badge.BadgeButton
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One badge of the user. */
@Serializable
data class UserBadgeDetailsResponse(
    @SerialName("badge_id") val badgeId: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val button: BadgeButton? = null,
)
