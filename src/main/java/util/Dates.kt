package util

import java.text.DateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

object Dates {
    /** An ISO date ("2024-05-31", a time part is ignored) in the device's medium date format; null stays null. */
    @JvmStatic
    fun formatExpiry(date: String?): String? {
        if (date.isNullOrBlank()) return null
        return runCatching {
            val day = LocalDate.parse(date.take(10))
            DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()))
        }.getOrDefault(date)
    }
}
