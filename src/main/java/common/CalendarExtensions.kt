package common

import java.util.Calendar

/** The day of the month on which the calendar's current week starts. */
fun Calendar.getWeekStartDay(): Int =
    (clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }.get(Calendar.DAY_OF_MONTH)
