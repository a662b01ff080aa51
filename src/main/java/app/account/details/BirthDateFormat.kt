package app.account.details

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A birth date as the server keeps it ("yyyy-MM-dd") in the user's medium date style; text that is
 * not such a date is shown as it is.
 */
fun formatBirthDate(birthDate: String): String {
    val parsed = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(birthDate) }
        .getOrNull() ?: return birthDate
    return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(parsed)
}
