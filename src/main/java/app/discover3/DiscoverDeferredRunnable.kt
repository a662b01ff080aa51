/*
 * Runs one of three deferred UI steps on a DiscoverFragment, chosen by caseIndex and gated by
 * flag. Case 0 shows the search bottom view only when flag is true, and case 1 hides it only when
 * flag is false. Both skip quietly once the binding is null, while the default case swaps the list
 * for SearchFragment and needs a live binding.
 */
package app.discover3

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import fragmentx.d
import fragmentx.f
import com.app.tgtg.customview.SearchAndFilterView

class DiscoverDeferredRunnable(
    val flag: Boolean,
    val fragment: DiscoverFragment,
    val caseIndex: Int
) : Runnable {

    /**
     * Used by DiscoverActionCallback case 3, and always runs the swap branch with searching set to
     * true.
     */
    constructor(fragment: DiscoverFragment) : this(true, fragment, 2)

    override fun run() {
        when (caseIndex) {
        0 -> {
            if (flag) {
                val binding = fragment.binding
                if (binding != null) {
                    (binding.searchBottomView as FrameLayout).visibility = 0
                }
            }
        }
        1 -> {
            if (!flag) {
                val binding2 = fragment.binding
                if (binding2 != null) {
                    (binding2.searchBottomView as FrameLayout).visibility = 8
                }
            }
        }
        else -> {
            // Swap the result list for the search fragment
            (fragment.binding!!.recyclerView as RecyclerView).adapter = null
            val transaction = fragment.childFragmentManager.beginTransaction()
            val searchFragment = SearchFragment()
            // Refreshing from the search fragment runs DiscoverActionCallback case 5, which
            // cancels the search.
            searchFragment.onRefresh = DiscoverActionCallback(fragment, 5)
            transaction.f(2131363435, searchFragment, "FRAGMENT_SEARCH")
            transaction.d()
            fragment.toggleSearchPanel(true)
            (fragment.binding!!.searchPlusFilterView as SearchAndFilterView).setSearching(flag)
        }
        }
    }
}
