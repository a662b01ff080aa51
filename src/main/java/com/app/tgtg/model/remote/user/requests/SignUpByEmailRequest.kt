package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Signs up with an email address. */
@Serializable
class SignUpByEmailRequest
