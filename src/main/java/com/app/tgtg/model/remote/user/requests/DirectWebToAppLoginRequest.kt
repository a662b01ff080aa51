package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Logs in with a token handed over from the web. */
@Serializable
class DirectWebToAppLoginRequest
