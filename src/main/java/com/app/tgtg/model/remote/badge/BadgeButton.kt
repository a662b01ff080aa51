package com.app.tgtg.model.remote.badge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The button of a badge sheet. */
@Serializable
data class BadgeButton(
    val title: String = "",
    @SerialName("cta_destination") val ctaDestination: BadgeCTADestination? = null,
)
