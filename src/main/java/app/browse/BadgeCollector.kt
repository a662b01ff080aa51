/*
 * Keeps the search bar's top padding in step with window insets, doing nothing without an
 * activity.
 */
package app.browse

import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun BadgeCollector(mainActivity: MainActivity?, owner: BrowseListFragment) {
    val insetsFlow = mainActivity?.insetsFlow ?: return
    // collectLatest cancels an unfinished padding update when newer insets arrive.
    insetsFlow.collectLatest { PaddingUpdater(it, owner) }
}
