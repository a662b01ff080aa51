package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** Whether the user's email is confirmed. */
@Serializable
class EmailStatusResponse
