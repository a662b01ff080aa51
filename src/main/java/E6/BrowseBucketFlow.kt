package E6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs while the bucket screen lives: each time it comes back to the front, its rows are bound
 * anew, so a favourite changed on an item screen shows on its card.
 */
class BrowseBucketFlow(
    private val activity: BrowseBucketActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.binding.rvView.adapter?.notifyDataSetChanged()
        }
    }
}
