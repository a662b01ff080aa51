package app.notification

import android.content.Context

/**
 * The reminders the app posts on the device itself (such as a pickup reminder), for the order
 * cards that offer one.
 */
class LocalNotificationManager(val context: Context)
