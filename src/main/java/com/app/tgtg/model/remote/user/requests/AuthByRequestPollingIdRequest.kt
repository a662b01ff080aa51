package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Polls whether the login link sent by email was opened. */
@Serializable
class AuthByRequestPollingIdRequest(
    @SerialName("email") val email: String,
    @SerialName("request_polling_id") val pollingId: String,
    @SerialName("device_type") val deviceType: String,
)
