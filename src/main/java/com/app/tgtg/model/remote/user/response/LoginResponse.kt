package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** Answer to a login. */
@Serializable
class LoginResponse
