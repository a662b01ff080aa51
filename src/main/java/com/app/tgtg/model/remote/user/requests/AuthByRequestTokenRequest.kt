package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Logs in with the token of a login link. */
@Serializable
class AuthByRequestTokenRequest
