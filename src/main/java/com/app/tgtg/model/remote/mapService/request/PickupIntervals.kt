package com.app.tgtg.model.remote.mapService.request

import com.app.tgtg.model.local.CollectionDayModel
import com.app.tgtg.model.local.SearchFilter
import com.app.tgtg.model.remote.item.PickupInterval
import java.time.LocalDate
import java.time.ZoneId

/**
 * The collection windows the filter asks for, one per chosen day (today and/or tomorrow) between
 * the chosen hours, in UTC. A time range with no day chosen applies to today. Empty when neither
 * a day nor a time range is chosen.
 */
fun SearchFilter.getPickupIntervals(): List<PickupInterval> {
    if (!isPickupTimeSet) return emptyList()
    val zone = ZoneId.systemDefault()
    val today = LocalDate.now(zone)
    val days = collectionDays.ifEmpty { setOf(CollectionDayModel.TODAY) }.sorted().map {
        if (it == CollectionDayModel.TODAY) today else today.plusDays(1)
    }
    return days.map { day ->
        val start = day.atStartOfDay(zone).plusMinutes(Math.round(collectionTimes.startHour * 60).toLong())
        val end = day.atStartOfDay(zone).plusMinutes(Math.round(collectionTimes.endHour * 60).toLong())
        PickupInterval(start.toInstant().toString(), end.toInstant().toString())
    }
}
