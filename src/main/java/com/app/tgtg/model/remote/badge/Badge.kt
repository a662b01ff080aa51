package com.app.tgtg.model.remote.badge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A badge the user can earn. */
@Serializable
data class Badge(
    @SerialName("badge_id") val badgeId: Int = 0,
    val name: String = "",
)
