package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.UserData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the app needs at start: the signed-in user, when there is one, and the feature flags switched on. */
@Serializable
class StartupResponse(
    val user: UserData? = null,
    @SerialName("feature_flags") val featureFlags: Map<String, String> = emptyMap(),
)
