package app.charity.orderview

import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefreshCoroutine(
    val activity: CharityOrderActivity
) : suspend (CoroutineScope) -> Unit {
    /** As the compiled launch site creates it: the completion it is handed is unused here. */
    constructor(activity: CharityOrderActivity, completion: Any?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during this 3 s wait, setupComposeContent never runs.
        delay(3000L)
        activity.setupComposeContent()
    }
}
