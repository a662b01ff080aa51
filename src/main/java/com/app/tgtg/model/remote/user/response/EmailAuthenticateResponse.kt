package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** Answer to starting a login by email. */
@Serializable
class EmailAuthenticateResponse
