package com.app.tgtg.model.local

import com.app.tgtg.R

/** How an item list is sorted; nameRes is the label shown for it. */
enum class SortOption(val nameRes: Int) {
    RELEVANCE(R.string.models_sort_relevance),
    DISTANCE(R.string.models_sort_distance),
}
