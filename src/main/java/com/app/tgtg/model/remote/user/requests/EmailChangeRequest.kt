package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Asks to change the user's email. */
@Serializable
class EmailChangeRequest
