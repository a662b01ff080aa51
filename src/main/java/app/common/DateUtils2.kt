package app.common

import android.content.Context
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.PickupInterval
import android.text.format.DateFormat
import android.text.format.DateUtils
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dates as the server sends them (ISO 8601 strings such as "2024-05-01T17:00:00Z"), parsed to
 * milliseconds and formatted for the device's locale and time zone.
 */
object DateUtils2 {

    // Parsing

    /** Milliseconds of an ISO date, or null when it is missing or can't be read. */
    private fun parseOrNull(date: String?): Long? {
        if (date.isNullOrBlank()) return null
        val text = date.trim()
        return try {
            OffsetDateTime.parse(text).toInstant().toEpochMilli()
        } catch (e: Exception) {
            try {
                // No offset given: the time is taken as UTC.
                LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli()
            } catch (e: Exception) {
                try {
                    LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    /** Milliseconds of an ISO date; 0 (the epoch) when it is missing or can't be read. */
    @JvmStatic
    fun parseMillis(date: String?): Long = parseOrNull(date) ?: 0L

    @JvmStatic
    fun parseDate(date: String?): Long = parseMillis(date)

    @JvmStatic
    fun parseToMillis(date: String?): Long = parseDate(date)

    @JvmStatic
    fun toMillis(date: String?): Long = parseDate(date)

    @JvmStatic
    fun parseIntervalEnd(date: String?): Long? = parseOrNull(date)

    @JvmStatic
    fun parseTimestamp(date: String?): Long? = parseOrNull(date)

    @JvmStatic
    fun now(): Date = Date()

    @JvmStatic
    fun nowMillis(): Long = System.currentTimeMillis()

    /** Now as an ISO-8601 instant, the form the backend's dates take. */
    @JvmStatic
    fun currentDate(): String = java.time.Instant.now().toString()

    // Days

    private fun localDate(millis: Long): LocalDate =
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

    private fun dayOffset(date: String?): Long? =
        parseOrNull(date)?.let { ChronoUnit.DAYS.between(LocalDate.now(), localDate(it)) }

    @JvmStatic
    fun isToday(date: String?): Boolean = dayOffset(date) == 0L

    @JvmStatic
    fun isTomorrow(date: String?): Boolean = dayOffset(date) == 1L

    @JvmStatic
    fun isSameDay(first: Date?, second: Date?): Boolean =
        first != null && second != null && localDate(first.time) == localDate(second.time)

    /** Whether the date has passed; null when there is no date. */
    @JvmStatic
    fun isPast(date: String?): Boolean? = parseOrNull(date)?.let { it < System.currentTimeMillis() }

    @JvmStatic
    fun isPickupStarted(intervalStart: String?): Boolean = isPast(intervalStart) == true

    /** A pickup that starts today and has not started yet is highlighted. */
    @JvmStatic
    fun shouldHighlightStart(intervalStart: String?): Boolean =
        isToday(intervalStart) && isPast(intervalStart) == false

    /** Whole calendar days from one date to the other, negative when the second is earlier. */
    @JvmStatic
    fun daysBetween(from: Date, to: Date): Long = ChronoUnit.DAYS.between(localDate(from.time), localDate(to.time))

    /** Whole days passed since the time in milliseconds. */
    @JvmStatic
    fun daysSince(millis: Long): Long = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - millis)

    /** Whole days passed since the time in milliseconds, rounded up or down; 0 before it. */
    @JvmStatic
    fun daysSince(millis: Long, roundUp: Boolean): Long {
        val passed = System.currentTimeMillis() - millis
        val day = TimeUnit.DAYS.toMillis(1)
        return if (passed <= 0) 0 else if (roundUp) (passed + day - 1) / day else passed / day
    }

    /** Whole days left until the time in milliseconds, rounded up; 0 once it has passed. */
    @JvmStatic
    fun daysUntil(millis: Long): Long = daysUntil(millis, true)

    /** Whole days left until the time in milliseconds, rounded up or down; 0 once it has passed. */
    @JvmStatic
    fun daysUntil(millis: Long, roundUp: Boolean): Long {
        val left = millis - System.currentTimeMillis()
        val day = TimeUnit.DAYS.toMillis(1)
        return if (left <= 0) 0 else if (roundUp) (left + day - 1) / day else left / day
    }

    /** Bank days (Monday to Friday) from the date to today. */
    private fun bankDaysSince(fromDate: String?): Int {
        val start = parseOrNull(fromDate)?.let { localDate(it) } ?: return 0
        var day = start
        var count = 0
        val today = LocalDate.now()
        while (day.isBefore(today)) {
            day = day.plusDays(1)
            if (day.dayOfWeek != DayOfWeek.SATURDAY && day.dayOfWeek != DayOfWeek.SUNDAY) count++
        }
        return count
    }

    /** Bank days left of the pending days counted from the date; 0 once they have passed. */
    @JvmStatic
    fun remainingDays(pendingDays: Int, fromDate: String?): Int = maxOf(0, pendingDays - bankDaysSince(fromDate))

    /** Whether today is still within the pending bank days counted from the date. */
    @JvmStatic
    fun isWithinBankDays(pendingDays: Int, fromDate: String?): Boolean = bankDaysSince(fromDate) < pendingDays

    // Formatting

    @JvmStatic
    fun formatTime(context: Context, millis: Long): String = DateFormat.getTimeFormat(context).format(Date(millis))

    @JvmStatic
    fun formatTime(context: Context, date: String?): String = parseOrNull(date)?.let { formatTime(context, it) } ?: ""

    @JvmStatic
    fun formatDate(context: Context, date: String?): String =
        parseOrNull(date)?.let { DateFormat.getMediumDateFormat(context).format(Date(it)) } ?: ""

    /** The date alone, in the default locale, such as "1 May 2024". */
    @JvmStatic
    fun formatDate(date: String?): String =
        parseOrNull(date)?.let {
            DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault()).format(localDate(it))
        } ?: ""

    /** Date and time on the device's clock as "yyyy-MM-dd HH:mm", as sent with analytics events. */
    @JvmStatic
    fun formatDateTime(date: String?): String? =
        parseOrNull(date)?.let {
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US).format(Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()))
        }

    @JvmStatic
    fun formatDateTime(context: Context, date: String?): String =
        parseOrNull(date)?.let {
            DateUtils.formatDateTime(
                context, it,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH
            )
        } ?: ""

    /** Weekday, date and time of an interval's start, such as "Wed, May 1, 17:00". */
    @JvmStatic
    fun formatIntervalStart(context: Context, date: String?): String =
        parseOrNull(date)?.let {
            DateUtils.formatDateTime(
                context, it,
                DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or
                    DateUtils.FORMAT_ABBREV_ALL
            )
        } ?: ""

    /** Weekday and date of an interval's start, such as "Wed, May 1". */
    @JvmStatic
    fun formatIntervalStartDate(context: Context, date: String?): String =
        parseOrNull(date)?.let {
            DateUtils.formatDateTime(
                context, it,
                DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
            )
        } ?: ""

    /** "Today" or "Tomorrow" (in the device's language) for those days, else weekday and date. */
    @JvmStatic
    fun formatPickupDay(context: Context, date: String?): String {
        val millis = parseOrNull(date) ?: return ""
        return if (isToday(date) || isTomorrow(date)) {
            DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()
        } else {
            formatIntervalStartDate(context, date)
        }
    }

    /** The weekday's name, such as "Wednesday". */
    @JvmStatic
    fun formatDay(context: Context, date: String?): String =
        parseOrNull(date)?.let { DateUtils.formatDateTime(context, it, DateUtils.FORMAT_SHOW_WEEKDAY) } ?: ""

    /** The start time as "HH:mm" on the device's clock, as sent with analytics events. */
    @JvmStatic
    fun formatStartTime(date: String?): String? =
        parseOrNull(date)?.let {
            DateTimeFormatter.ofPattern("HH:mm", Locale.US).format(Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()))
        }

    /** The time as "HH:mm" in the given zone (the store's), or on the device's clock without one. */
    @JvmStatic
    fun formatTimeRange(date: String?, timeZone: String?): String {
        val millis = parseOrNull(date) ?: return ""
        val zone = timeZone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()
        return DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()).format(Instant.ofEpochMilli(millis).atZone(zone))
    }

    /** The pickup window's times, "16:00 - 17:00" in the device's clock format; "" without a start. */
    fun formatPickupTime(context: Context, interval: PickupInterval): String {
        if (parseOrNull(interval.intervalStart) == null) return ""
        val start = formatTime(context, interval.intervalStart)
        val end = formatTime(context, interval.intervalEnd)
        return if (end.isEmpty()) start else "$start - $end"
    }

    /**
     * The pickup window for reading aloud: its times, after its day when [withDay] is set; ""
     * when the item can't be picked up today or the window is unknown.
     */
    fun formatPickupRange(context: Context, interval: PickupInterval, state: ItemState?, withDay: Boolean): String {
        if (state == ItemState.INACTIVE_TODAY) return ""
        val time = formatPickupTime(context, interval)
        if (time.isEmpty() || !withDay) return time
        return formatPickupDay(context, interval.intervalStart) + " " + time
    }

    /** The pickup window as the item cards show it: [formatPickupRange] under the cards' name. */
    fun formatPickupInterval(context: Context, interval: PickupInterval, state: ItemState?, withDay: Boolean): String =
        formatPickupRange(context, interval, state, withDay)

    /** The pickup window as [formatPickupInterval], for an item whose state is already checked. */
    fun formatPickupInterval(context: Context, interval: PickupInterval, withDay: Boolean): String =
        formatPickupRange(context, interval, null, withDay)

    /** The pickup window's times, as [formatPickupTime]; the order screens' name for it. */
    fun formatInterval(context: Context, interval: PickupInterval): String = formatPickupTime(context, interval)

    /** The pickup window's times, as [formatPickupTime]; the widgets' name for it. */
    fun formatPickupWindow(context: Context, interval: PickupInterval): String = formatPickupTime(context, interval)
}
