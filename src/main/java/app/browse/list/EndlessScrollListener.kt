/*
 * Adapts the shared paging scroll listener to two kinds of host. Each constructor casts the given
 * layout manager to LinearLayoutManager and passes it, with the threshold and callback, to the
 * base. It then records its host and a numeric mode, which kind and host expose to the paging
 * base.
 */
package app.browse.list

import app.favorites.item.FavoritesFragment as FavoritesPagingHelper
import app.itemlist2.EndlessScrollListener as PagingScrollListener
import androidx.fragment.app.Fragment as I_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutManager as s0_2

class EndlessScrollListener : PagingScrollListener {

    val mode: Int
    val fragment: I_2

    /** The host kind, as the paging base reads it: [mode]. */
    val kind: Int
        get() = mode

    /** The host, as the paging base reads it: [fragment]. */
    val host: I_2
        get() = fragment

    constructor(
        bview: BrowseListFragment,
        visibleThreshold: Int,
        layoutManager: s0_2?,
        loadMoreCallback: ScrollCallbackDispatcher
    ) : super(visibleThreshold, layoutManager as LinearLayoutManager, loadMoreCallback) {
        // Mode 0 marks a BrowseListFragment host, and mode 1 below marks a FavoritesPagingHelper
        // host.
        mode = 0
        fragment = bview
    }

    constructor(
        helper: FavoritesPagingHelper,
        visibleThreshold: Int,
        layoutManager: s0_2?,
        loadMoreCallback: ScrollCallbackDispatcher
    ) : super(visibleThreshold, layoutManager as LinearLayoutManager, loadMoreCallback) {
        mode = 1
        fragment = helper
    }

}
