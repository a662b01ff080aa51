/*
 * Serializable model pairing one weekday with its collection slots; a null collections list is
 * distinct from an empty one.
 */
package com.app.tgtg.model.remote.user.response.charity

import kotlinx.serialization.Serializable

@Serializable
data class CharityDaySchedule(
    val day: CharityWeekDay,
    val collections: List<CharityDayScheduleCollection>?
)
