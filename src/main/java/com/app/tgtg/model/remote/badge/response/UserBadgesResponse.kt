package com.app.tgtg.model.remote.badge.response

import com.app.tgtg.model.remote.badge.BadgeCollection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's badges. */
@Serializable
class UserBadgesResponse(
    @SerialName("badge_collections") val badgeCollections: List<BadgeCollection> = emptyList(),
)
