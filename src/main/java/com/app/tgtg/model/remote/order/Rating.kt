package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** One rated aspect: the number of stars and the reasons picked. */
@Serializable
data class Rating(
    val rating: Int,
    val reasons: List<String>? = null,
)
