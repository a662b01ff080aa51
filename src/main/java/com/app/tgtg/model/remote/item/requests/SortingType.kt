package com.app.tgtg.model.remote.item.requests

/** Order of an item list. */
enum class SortingType {
    RELEVANCE
}
