package com.app.tgtg.model.remote.badge.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks for one badge of the user. */
@Serializable
class UserBadgeDetailsRequest(@SerialName("badge_id") val badgeId: Int)
