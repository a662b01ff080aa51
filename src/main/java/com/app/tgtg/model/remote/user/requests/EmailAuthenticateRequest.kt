package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Starts a login by email. */
@Serializable
class EmailAuthenticateRequest
