package com.app.tgtg.model.remote.badge

import kotlinx.serialization.Serializable

/** A titled group of badges. */
@Serializable
data class BadgeCollection(
    val title: String = "",
    val badges: List<Badge> = emptyList(),
)
