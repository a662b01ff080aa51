package app.coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

/** A started countdown, as list holders keep it to stop it when their card is detached. */
class CoroutineScopeHolder(val job: Job) {
    fun isActive(): Boolean = job.isActive

    fun cancel(cause: CancellationException?) = job.cancel(cause)
}
