package com.app.tgtg.model.remote.badge.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's latest achieved badge and the badge in progress. */
@Serializable
data class UserBadgeBannerDetailsResponse(
    @SerialName("latest_achieved_badge") var latestAchievedBadge: UserBadgeBannerDetail? = null,
    @SerialName("latest_in_progress_badge") var latestInProgressBadge: UserBadgeBannerDetail? = null,
)
