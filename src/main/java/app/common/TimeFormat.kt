package app.common

import java.util.Locale

/** A countdown as minutes and seconds, "mm:ss" (125000 gives "02:05"); whole seconds only. */
fun formatMinutesAndSeconds(millis: Long): String {
    val totalSeconds = millis.coerceAtLeast(0L) / 1000L
    return String.format(Locale.ROOT, "%02d:%02d", totalSeconds / 60L, totalSeconds % 60L)
}
