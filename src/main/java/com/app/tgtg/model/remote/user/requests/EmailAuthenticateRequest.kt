package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Starts a login by email. */
@Serializable
class EmailAuthenticateRequest(
    @SerialName("email") val email: String,
    @SerialName("device_type") val deviceType: String,
)
