package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.ActionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A link of a manufacturer feed row: a QUERY action opens the feed for actionData. */
@Serializable
data class ModularFeedAction(
    @SerialName("action_type") val actionType: ActionType? = null,
    @SerialName("action_text") val actionText: String? = null,
    @SerialName("action_data") val actionData: String? = null,
)
