/*
 * Coroutine body that collects the main activity's storeInfoFlow through CoroutineLauncher and
 * hands emitted insets to ApplyLayoutInsetsJob, with the same offset, activity and fragment.
 */
package app.discover3

import db.CoroutineLauncher
import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope

internal class CollectInsetsJob(private val topOffset: Int, private val activity: MainActivity, private val fragment: DiscoverFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineLauncher.collect(activity.storeInfoFlow, ApplyLayoutInsetsJob(topOffset, activity, fragment))
    }
}
