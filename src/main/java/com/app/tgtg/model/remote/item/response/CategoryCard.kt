package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.Picture
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A category card of a small-cards carousel: its title and text, its image, and the action a tap
 * on it runs.
 */
@Serializable
class CategoryCard(
    val id: String? = null,
    val title: String? = null,
    val body: String? = null,
    @SerialName("image") val categoryImage: Picture? = null,
    val action: ModularFeedAction? = null,
)
