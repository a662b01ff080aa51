package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Signs up with a third-party account. */
@Serializable
class SignUpByThirdPartyRequest
