package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Settings of the signed-in user that the server sends. */
@Serializable
class UserSettings(
    /** The terms page of the user's country; null uses the app's built-in page. */
    @SerialName("terms_url") val termsUrl: String? = null,
    /** The privacy policy page of the user's country; null uses the app's built-in page. */
    @SerialName("privacy_url") val privacyUrl: String? = null,
)
