package app.support2

import kotlinx.coroutines.Job

/** Holds the [job] of a running poll, so a touch can stop it. */
class PollingController(var job: Job? = null) {
    fun isActive(): Boolean = job?.isActive == true

    fun stop() {
        job?.cancel()
        job = null
    }
}
