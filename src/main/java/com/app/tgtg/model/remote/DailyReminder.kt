package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/** The daily reminder notification; off by default. */
@Serializable
data class DailyReminder(
    val enabled: Boolean = false,
    var monday: Boolean = false,
    var tuesday: Boolean = false,
    var wednesday: Boolean = false,
    var thursday: Boolean = false,
    var friday: Boolean = false,
    var saturday: Boolean = false,
    var sunday: Boolean = false,
)
