/*
 * Drives paging for a RecyclerView. On each scroll it checks how close the first visible item is
 * to the end of the loaded items, and when near enough it calls requestPage, which sets
 * SearchFragment's pageNumber and starts a load on its searchViewModel. findVisibleChild finds the
 * first or last child that overlaps the padded viewport, and it relies on the layout manager that
 * onScrolled caches first. SearchFragment.resetList resets maxItemCount, canLoadMore and pageCount
 * before page 1. After a request, canLoadMore stays true until the item count grows past
 * maxItemCount, which arms the next request.
 */
package app.discover3

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.DimensionUtils
import footer.FooterAdapter
import kotlinx.coroutines.launch
import listing.ListState
import listing.state
import browse.compareTo

class PaginationScrollListener(
    fragment: SearchFragment,
    footerAdapter: FooterAdapter?,
) : RecyclerView.OnScrollListener() {
    private val enabled: Boolean = true

    var maxItemCount: Int = 0
        internal set
    var canLoadMore: Boolean = true
        internal set
    /**
     * The span of visible rows minus footer rows, measured once on the first scroll and kept for
     * the life of the listener.
     */
    var threshold: Int = -1
        internal set
    var pageCount: Int = 0
        internal set

    private val fragment: SearchFragment = fragment
    private val footerAdapter: FooterAdapter? = footerAdapter

    private var layoutManager: RecyclerView.LayoutManager? = null
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var orientationHelper: OrientationHelper? = null
    private var wasVertical: Boolean = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (this.enabled) {
            if (this.layoutManager == null) {
                this.layoutManager = recyclerView.layoutManager
            }
            val layoutManager = this.layoutManager!!

            var loaderCount = 0
            if (this.footerAdapter != null) {
                // Footer rows are taken out of the visible and total counts so they don't make the
                // list look longer.
                loaderCount = (this.footerAdapter.state as ListState).items.size
            }

            if (this.threshold == -1) {
                // The scan runs from the last child down to index 0, so lastChild is the
                // bottom-most child still on screen.
                val childCount = recyclerView.childCount - 1
                val lastChild = findVisibleChild(childCount, -1)
                val visibleChildPos =
                    if (lastChild != null) recyclerView.getChildViewHolder(lastChild)?.absoluteAdapterPosition ?: -1 else -1

                val firstChild = findVisibleChild(0, layoutManager.childCount)
                val visibleFirstChildPos =
                    if (firstChild != null) recyclerView.getChildViewHolder(firstChild)?.absoluteAdapterPosition ?: -1 else -1

                // For example, visible positions 0 to 7 with one footer row give a threshold of 7
                // - 0 - 1 = 6.
                this.threshold = (visibleChildPos - visibleFirstChildPos) - loaderCount
            }

            this.visibleItemCount = recyclerView.childCount - loaderCount
            this.totalItemCount = layoutManager.itemCount - loaderCount

            val firstChild = findVisibleChild(0, layoutManager.childCount)
            val firstVisibleItemPos =
                if (firstChild != null) recyclerView.getChildViewHolder(firstChild)?.absoluteAdapterPosition ?: -1 else -1

            // A grown total means the last requested page has arrived, so the new size is recorded
            // and clearing canLoadMore arms the next request.
            if (this.canLoadMore && this.totalItemCount > this.maxItemCount) {
                this.canLoadMore = false
                this.maxItemCount = this.totalItemCount
            }
            if (!this.canLoadMore) {
                val loadMoreThreshold = this.totalItemCount
                // A load starts when the items left beyond the screen fit within the threshold
                // past the first visible position. With 20 items, 8 visible children, threshold 6
                // and first visible position 6, 20 - 8 = 12 <= 12, so page pageCount + 1 is
                // requested.
                if (loadMoreThreshold - this.visibleItemCount <= (this.threshold + firstVisibleItemPos)) {
                    this.pageCount++
                    requestPage(this.pageCount)
                    // This disarms the trigger until totalItemCount passes maxItemCount again, so
                    // further scroll events before the page arrives send no repeat request.
                    this.canLoadMore = true
                }
            }
        }

        // This runs whether or not enabled is set, and scrolls of 10 pixels or less either way
        // report no impressions.
        if (dy < -10 || dy > 10) {
            SearchFragment.trackImpressions(this.fragment)
        }
    }

    // Returns the first child between the two positions that is at least partly inside the visible area.
    fun findVisibleChild(position: Int, previousPosition: Int): View? {
        var increment: Int
        // onScrolled must have cached the layout manager first, or this throws.
        val layoutManager = this.layoutManager!!

        var currentPosition = position
        val verticalLayout = layoutManager.canScrollVertically()
        // The helper is rebuilt only when the scroll direction changes, using 1 for vertical and 0
        // for horizontal as OrientationHelper defines them.
        if (verticalLayout != wasVertical || orientationHelper == null) {
            wasVertical = layoutManager.canScrollVertically()
            orientationHelper = if (wasVertical) {
                OrientationHelper.createOrientationHelper(layoutManager, 1)
            } else {
                OrientationHelper.createOrientationHelper(layoutManager, 0)
            }
        }
        val orientationHelper = this.orientationHelper!!
        val start = orientationHelper.startAfterPadding
        val end = orientationHelper.endAfterPadding

        // previousPosition is an exclusive bound, and the walk steps toward it: forward from 0, or
        // backward from the last child.
        if (previousPosition > position) {
            increment = 1
        } else {
            increment = -1
        }

        var viewAtPosition: View? = null
        while (currentPosition != previousPosition) {
            val view = layoutManager.getChildAt(currentPosition)
            if (view != null) {
                val childStart = orientationHelper.getDecoratedStart(view)
                val childEnd = orientationHelper.getDecoratedEnd(view)

                // A child counts if any part of it lies between start and end after padding, so a
                // partly clipped row qualifies.
                if (childStart < end && childEnd > start) {
                    viewAtPosition = view
                    break
                }
            }
            currentPosition += increment
        }
        // This is null when no child overlaps, and onScrolled turns that into position -1.
        return viewAtPosition
    }

    /**
     * Any page from 1 on starts a load. Other values just update the fragment's pageNumber.
     */
    fun requestPage(i: Int) {
        val fragment = this.fragment
        fragment.pageNumber = i
        if (i >= 1) {
            val viewModel = fragment.searchViewModel
            val startTime = DimensionUtils.timestamp()
            // When the view model already holds more than maxItems and reports the limit reached,
            // this only clears loadingMore and does not load.
            if (viewModel.itemCount > viewModel.maxItems && viewModel.limitReached) {
                viewModel.loadingMore = false
            } else {
                // The loading state is set before the coroutine is launched, and the timestamp
                // taken above is passed to loadPage.
                viewModel.pageLoadingState.setValue(true)
                viewModel.pageSize = 400
                viewModel.viewModelScope.launch {
                    viewModel.loadPage(i, startTime)
                }
            }
        }
    }
}
