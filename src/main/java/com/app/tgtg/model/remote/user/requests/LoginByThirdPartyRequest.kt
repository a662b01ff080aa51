package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Logs in with a third-party account. */
@Serializable
class LoginByThirdPartyRequest(
    @SerialName("authorization_provider") val provider: String,
    @SerialName("access_token") val token: String,
    @SerialName("device_type") val deviceType: String,
)
