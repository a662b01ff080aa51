package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.UserData
import kotlinx.serialization.Serializable

/** What the app needs at start: for a signed-in user, the user's account data. */
@Serializable
class StartupResponse(val user: UserData? = null)
