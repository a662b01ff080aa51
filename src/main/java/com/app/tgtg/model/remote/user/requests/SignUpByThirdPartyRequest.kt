package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Signs up with a third-party account. */
@Serializable
class SignUpByThirdPartyRequest(
    @SerialName("authorization_provider") val provider: String,
    @SerialName("access_token") val token: String,
    @SerialName("country_id") val countryId: String?,
    @SerialName("device_type") val deviceType: String,
)
