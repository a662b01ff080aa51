package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/** The daily reminder notification; off by default. */
@Serializable
data class DailyReminder(
    val enabled: Boolean = false,
)
