package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** Answer to signing up by email. */
@Serializable
class EmailSignupResponse
