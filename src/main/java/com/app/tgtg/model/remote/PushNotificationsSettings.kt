package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which push notifications the user wants. */
@Serializable
data class PushNotificationsSettings(
    @SerialName("daily_reminder") var dailyReminder: DailyReminder? = DailyReminder(),
    @SerialName("calendar_alerts") var calendarAlerts: Boolean = false,
    @SerialName("transactional") var transactional: Boolean = true,
    @SerialName("supply_alerts") var supplyAlerts: Boolean = false,
    @SerialName("announcements") var announcements: Boolean = false,
)
