package extensions

import android.os.SystemClock
import android.view.View

/** Taps closer together than this count as one. */
private const val SAFE_CLICK_INTERVAL_MS = 1000L

/**
 * Runs [action] with the tapped view, ignoring a second tap that comes within a second of the
 * last one (so a double tap on a pay button opens one sheet).
 */
fun View.setSafeClickListener(action: (View) -> Unit) {
    var lastClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt >= SAFE_CLICK_INTERVAL_MS) {
            lastClickAt = now
            action(view)
        }
    }
}
