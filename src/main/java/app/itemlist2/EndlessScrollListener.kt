/*
 * Scroll listener that, on each scroll, first forwards large vertical movements to a dispatcher
 * callback and then decides whether to request another page. Both steps branch on a kind value: 0
 * routes to a browse list fragment and its view model, and any other value routes to a favorites
 * helper and its state. Loading and end-of-list flags from that host gate the request, which is
 * posted to the main looper.
 */
package app.itemlist2

import android.os.Handler
import android.os.Looper
import androidx.activity.m_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.list.BrowseListFragment
import app.browse.list.EndlessScrollListener as LoadMoreScrollListener
import app.browse.list.ScrollCallbackDispatcher
import app.favorites.item.FavoritesFragment as FavoritesPagingHelper
import app.favorites.item.ScrollRunnable

/**
 * visibleThreshold is the smallest total item count at which paging can trigger; layoutManager
 * supplies the counts and positions.
 */
abstract class EndlessScrollListener(
    val visibleThreshold: Int,
    val layoutManager: LinearLayoutManager,
    val loadMoreCallback: CheckoutCallbacks?,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount: Int = layoutManager.childCount
        val totalItemCount: Int = layoutManager.itemCount
        val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()

        // Notify the callback on larger vertical scrolls
        if (dy > 10 || dy < -10) {
            // Runs for any vertical move of more than 10 pixels, even while a load is in progress
            // or the list has ended; the callback must be a ScrollCallbackDispatcher or the cast
            // throws ClassCastException.
            loadMoreCallback?.let { cb ->
                cb as ScrollCallbackDispatcher
                when (cb.kind) {
                    0 -> {
                        val fragment = cb.host as BrowseListFragment
                        fragment.trackImpressions()
                    }
                    else -> {
                        FavoritesPagingHelper.loadNextPage(cb.host as FavoritesPagingHelper)
                    }
                }
            }
        }

        // Loading state and paging come from the concrete listener's host
        val listener = this as LoadMoreScrollListener

        // The cast above requires every instance to be the browse-list subclass; isLoading and
        // endOfList are read from whichever host its kind selects.
        val isLoading: Boolean = when (listener.kind) {
            0 -> (listener.host as BrowseListFragment).browseViewModel.isLoading
            else -> (listener.host as FavoritesPagingHelper).state.isLoading
        }

        val endOfList: Boolean = when (listener.kind) {
            0 -> (listener.host as BrowseListFragment).browseViewModel.endOfList
            else -> (listener.host as FavoritesPagingHelper).state.endOfList
        }

        if (isLoading || endOfList) {
            return
        }
        // Passes once the last visible position meets the end: with 8 visible children starting at
        // position 12 and 20 items in total, 8 + 12 = 20 triggers it.
        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
            // findFirstVisibleItemPosition returns -1 when nothing is laid out, which this
            // excludes; lists with fewer items than visibleThreshold never page.
            if (firstVisibleItem >= 0 && totalItemCount >= visibleThreshold) {
                when (listener.kind) {
                    0 -> {
                        val fragment = listener.host as BrowseListFragment
                        if (!fragment.browseViewModel.isLoading) {
                            // The request runs as a later main-thread message, not inside the
                            // scroll callback.
                            Handler(Looper.getMainLooper()).post(m_2(fragment, 29))
                        }
                    }
                    else -> {
                        val helper = listener.host as FavoritesPagingHelper
                        if (!helper.state.isLoading) {
                            Handler(Looper.getMainLooper()).post(ScrollRunnable(helper, 1))
                        }
                    }
                }
            }
        }
    }
}
