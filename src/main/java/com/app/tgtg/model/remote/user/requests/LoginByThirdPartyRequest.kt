package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Logs in with a third-party account. */
@Serializable
class LoginByThirdPartyRequest
