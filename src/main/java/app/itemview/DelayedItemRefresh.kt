/*
 * Waits one second inside a coroutine, then asks the activity's view model to refresh.
 */
package app.itemview

import com.app.tgtg.activities.itemview.ItemViewActivity
import kotlinx.coroutines.delay

internal class DelayedItemRefresh(private val activity: ItemViewActivity) {
    suspend fun run() {
        delay(1000)
        activity.viewModel.refresh()
    }
}
