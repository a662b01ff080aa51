/*
 * Serializable model of one collection slot; start and end times stay unparsed strings, and only
 * the logo may be null.
 */
package com.app.tgtg.model.remote.user.response.charity

import kotlinx.serialization.Serializable

@Serializable
 data class CharityDayScheduleCollection(
    val startTime: String,
    val endTime: String,
    val logo: String?,
    val name: String,
    val address: String,
    val collectorType: CharityPlanCollectorType
)
