package com.app.tgtg.model.remote.badge.response

import com.app.tgtg.model.remote.badge.BadgeUserStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A badge as the discover banner shows it. */
@Serializable
data class UserBadgeBannerDetail(
    @SerialName("badge_id") val badgeId: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val content: String? = null,
    val progress: BadgeProgress? = null,
    @SerialName("total_badges") var totalBadges: Int? = null,
    @SerialName("badge_user_status") val badgeUserStatus: BadgeUserStatus = BadgeUserStatus.IN_PROGRESS,
)

/** How far the user is towards a badge: [currentProgress] of [maxProgress] steps. */
@Serializable
data class BadgeProgress(
    @SerialName("current_progress") val currentProgress: Int = 0,
    @SerialName("max_progress") val maxProgress: Int = 0,
)
