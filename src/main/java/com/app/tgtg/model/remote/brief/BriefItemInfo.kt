package com.app.tgtg.model.remote.brief

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The item of an order in short. */
@Serializable
data class BriefItemInfo(
    @SerialName("item_name") val itemName: String? = null,
)
