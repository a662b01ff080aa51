package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to starting a login by email. */
@Serializable
class EmailAuthenticateResponse(
    /** TERMS for an email with no account yet, WAIT once a code was sent. */
    @SerialName("state") val state: String? = null,
    @SerialName("polling_id") val pollingId: String? = null,
)
