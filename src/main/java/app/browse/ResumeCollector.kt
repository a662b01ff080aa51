/*
 * Resyncs favorites each time the fragment reaches RESUMED.
 */
package app.browse

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ResumeCollector(owner: BrowseListFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) { FavoritesSyncer(owner, this) }
}
