package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.PushNotificationsSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Saves the push notification settings. */
@Serializable
data class PushNotificationSettingsRequest(
    @SerialName("push_notifications_settings") val pushNotificationsSettings: PushNotificationsSettings,
)
