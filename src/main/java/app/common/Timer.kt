package app.common

import android.os.SystemClock

/** Measures the time since it was made (or last restarted), on the clock that ignores wall-time changes. */
class Timer {
    private var startedAt = SystemClock.elapsedRealtime()

    fun restart() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun elapsedMillis(): Long = SystemClock.elapsedRealtime() - startedAt
}
