/*
 * Runs a repeating timer on the main looper. start posts the runnable one interval ahead; each run
 * calls tick and posts itself again while running; stop clears the flag and removes pending runs.
 */
package app.browse.list

import android.os.Handler
import android.os.Looper

/** Calls [tick] on the main thread every [intervalMillis] while it runs. */
class RefreshTimer(private val intervalMillis: Long = 30_000L, private val tick: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())

    var isRunning = false
        private set

    private val runnable = object : Runnable {
        override fun run() {
            tick()
            // The flag is checked after tick, so a stop() called inside tick ends the chain.
            if (isRunning) handler.postDelayed(this, intervalMillis)
        }
    }

    fun start() {
        // Guards against a second chain of posts, which would double the tick rate.
        if (isRunning) return
        isRunning = true
        handler.postDelayed(runnable, intervalMillis)
    }

    fun stop() {
        isRunning = false
        handler.removeCallbacks(runnable)
    }
}
