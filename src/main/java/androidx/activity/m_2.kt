package androidx.activity

import androidx.fragment.app.FragmentManager
import app.browse.list.BrowseListFragment

/**
 * A posted job, picked by kind: 13 tells the fragment manager's back stack listeners that the
 * back gesture was cancelled; 29 asks the browse list for its next page.
 */
class m_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val manager = target as FragmentManager
                // A copy, so a listener that removes itself does not break the loop.
                for (listener in ArrayList(manager.backStackChangeListeners())) {
                    listener.onBackStackChangeCancelled()
                }
            }

            else -> (target as BrowseListFragment).loadNextPage()
        }
    }
}
