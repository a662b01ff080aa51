package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.PushNotificationsSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The push notification settings. */
@Serializable
data class PushNotificationSettingsResponse(
    @SerialName("push_notifications_settings") val pushNotificationsSettings: PushNotificationsSettings,
)
