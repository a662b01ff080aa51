package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Polls whether the login link sent by email was opened. */
@Serializable
class AuthByRequestPollingIdRequest
