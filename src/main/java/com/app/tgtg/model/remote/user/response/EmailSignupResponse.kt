package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to signing up by email. */
@Serializable
class EmailSignupResponse(
    @SerialName("login_response") val loginResponse: LoginResponse? = null,
)
