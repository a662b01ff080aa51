package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Logs in with the pin sent by email. */
@Serializable
class AuthByRequestPinRequest(
    @SerialName("email") val email: String,
    @SerialName("request_pin") val pin: String,
    @SerialName("request_polling_id") val pollingId: String?,
    @SerialName("device_type") val deviceType: String,
)
