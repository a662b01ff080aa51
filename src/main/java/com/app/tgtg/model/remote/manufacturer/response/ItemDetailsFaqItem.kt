package com.app.tgtg.model.remote.manufacturer.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One question of a manufacturer item's FAQ; the answer is the page at linkUrl. */
@Serializable
data class ItemDetailsFaqItem(
    val question: String? = null,
    @SerialName("link_url") val linkUrl: String? = null,
    @SerialName("event_id") val eventId: String? = null,
)
