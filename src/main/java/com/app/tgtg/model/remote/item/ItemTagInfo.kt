package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A tag shown on an item card; the id picks the tag's colours. */
@Serializable
data class ItemTagInfo(
    val id: String,
    @SerialName("short_text") val shortText: String = "",
    @SerialName("long_text") val longText: String? = null,
)
