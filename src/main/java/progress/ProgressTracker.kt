package progress

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether its screen is loading; each view model that shows a progress bar has its own. */
class ProgressTracker {
    val loading = MutableStateFlow(false)
}
