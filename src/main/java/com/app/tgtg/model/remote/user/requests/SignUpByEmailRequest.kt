package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Signs up with an email address. */
@Serializable
class SignUpByEmailRequest(
    @SerialName("email") val email: String,
    @SerialName("country_id") val countryId: String?,
    @SerialName("newsletter_opt_in") val newsletterOptIn: Boolean,
    @SerialName("push_notification_opt_in") val pushNotificationOptIn: Boolean,
    @SerialName("device_type") val deviceType: String,
)
