package com.app.tgtg.model.remote.manufacturer.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One question of a manufacturer item's FAQ, its short answer and the page at linkUrl that tells more. */
@Serializable
data class ItemDetailsFaqItem(
    val question: String? = null,
    val answer: String? = null,
    @SerialName("link_url") val linkUrl: String? = null,
    @SerialName("event_id") val eventId: String? = null,
)
