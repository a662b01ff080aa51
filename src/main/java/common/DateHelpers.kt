package common

import app.common.DateUtils2

/** Date checks on the server's date strings. */
object DateHelpers {
    /** True when [date] parses and lies after now; a missing or unreadable date is not. */
    @JvmStatic
    fun isInFuture(date: String?): Boolean {
        val millis = DateUtils2.parseMillis(date)
        return millis > 0L && millis > System.currentTimeMillis()
    }
}
