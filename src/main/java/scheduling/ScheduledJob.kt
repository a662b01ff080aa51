package scheduling

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Keeps one countdown: the scope it runs in, its running [job] (at most one at a time) and the
 * time left as the countdown last formatted it.
 */
class ScheduledJobHolder(val scope: CoroutineScope) {
    var job: Job? = null

    /** The formatted time left; empty before the first tick. */
    val timeLeft: MutableState<String> = mutableStateOf("")
}

/** The countdown's tick: shows the formatted time left through [holder]. */
class ScheduledJobAction(
    private val holder: ScheduledJobHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (String) -> Unit {
    override suspend fun invoke(text: String) {
        holder.timeLeft.value = text
    }
}

/** What runs when a countdown ends: [onRefresh] reloads what the countdown was waiting for. */
class ScheduledJobData(val onRefresh: () -> Unit)
