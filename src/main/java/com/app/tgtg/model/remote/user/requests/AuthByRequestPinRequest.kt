package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Logs in with the pin sent by email. */
@Serializable
class AuthByRequestPinRequest
