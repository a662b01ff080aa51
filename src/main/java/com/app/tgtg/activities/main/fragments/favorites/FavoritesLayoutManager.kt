/*
 * Lays out the favorites list vertically and tells the paging helper when a finished layout pass
 * shows at least one item. The helper's waitingForLayout flag is shared between the two. This
 * manager clears the flag just before calling FavoritesPagingHelper.onLayoutReady, so later passes
 * skip the check until the flag is set true again.
 */
package com.app.tgtg.activities.main.fragments.favorites

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favorites.item.FavoritesFragment as FavoritesPagingHelper

class FavoritesLayoutManager(private val helper: FavoritesPagingHelper) :
    LinearLayoutManager(null) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            /* width = */ RecyclerView.LayoutParams.MATCH_PARENT,
            /* height = */ RecyclerView.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        if (helper.waitingForLayout) {
            val lastPosition = findLastVisibleItemPosition()
            // Example: lastPosition 7 and findFirstVisibleItemPosition() at 3 give 5.
            val visibleItemCount = lastPosition - findFirstVisibleItemPosition() + 1
            // With no items, findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1), so
            // the flag stays set and the next layout pass checks again.
            if (
                lastPosition >= 0 &&
                visibleItemCount > 0
            ) {
                helper.waitingForLayout = false
                FavoritesPagingHelper.onLayoutReady(helper)
            }
        }
    }
}
