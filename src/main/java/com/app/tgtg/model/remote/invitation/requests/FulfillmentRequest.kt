package com.app.tgtg.model.remote.invitation.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Marks an invitation as collected; forceOffline when the store could not be reached. */
@Serializable
data class FulfillmentRequest(
    @SerialName("force_offline") val forceOffline: Boolean = false,
)
