/*
 * When an activity is present, collects its storeInfoFlow and applies the top inset to the
 * fragment root through ApplyTopInsetJob. With a null activity it returns at once.
 */
package app.discover3

import db.CoroutineLauncher
import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope

internal class ObserveStoreInfoJob(private val activity: MainActivity?, private val fragment: DiscoverFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = activity?.storeInfoFlow
        if (flow != null) {
            CoroutineLauncher.collect(flow, ApplyTopInsetJob(fragment))
        }
    }
}
