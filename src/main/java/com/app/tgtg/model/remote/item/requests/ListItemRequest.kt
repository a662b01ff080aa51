/*
 * Builds the JSON body of a paged item search around a point. The Builder keeps one immutable
 * ListItemRequest and replaces it with a copy in each setter. Setters can therefore be called in
 * any order, and each one touches only its own fields. build returns the current copy.
 */
package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.local.SearchFilter
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.mapService.request.getPickupIntervals
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks for a page of items around a point, narrowed by the user's search filter. */
@Serializable
data class ListItemRequest(
    val origin: LatLngInfo? = null,
    val radius: Double? = null,
    val page: Int = 1,
    @SerialName("page_size") val pageSize: Int = 20,
    @SerialName("expand_radius_if_not_enough_items") val expandRadiusIfNotEnoughItems: Boolean = false,
    @SerialName("search_phrase") val searchPhrase: String? = null,
    @SerialName("item_categories") val itemCategories: List<String> = emptyList(),
    @SerialName("diet_categories") val dietCategories: List<String> = emptyList(),
    @SerialName("pickup_intervals") val pickupIntervals: List<PickupInterval> = emptyList(),
    @SerialName("with_stock_only") val withStockOnly: Boolean = false,
    @SerialName("sort_option") val sortOption: String? = null,
) {
    /** Builds a request step by step; unset values keep the defaults above. */
    class Builder {
        /**
         * Starts from the constructor defaults: page 1, page size 20, no origin or radius, and
         * empty category and interval lists.
         */
        private var request = ListItemRequest()

        fun setFilter(filter: SearchFilter): Builder = apply {
            // Replaces all filter-derived fields at once. The search phrase is trimmed and sent
            // only when search is on, otherwise null. The sort option is sent as its enum constant
            // name.
            request = request.copy(
                searchPhrase = if (filter.isSearchOn()) filter.getSearchText().trim() else null,
                itemCategories = filter.getCategoriesAsStringArray(),
                dietCategories = filter.getDietPreferencesAsStringArray(),
                pickupIntervals = filter.getPickupIntervals(),
                withStockOnly = filter.getShowOnlyAvailable(),
                sortOption = filter.sortOption.name,
            )
        }

        fun setLocation(location: LatLngInfo): Builder = apply { request = request.copy(origin = location) }

        fun setRadius(radius: Double?): Builder = apply { request = request.copy(radius = radius) }

        fun setPage(page: Int): Builder = apply { request = request.copy(page = page) }

        fun setPageSize(pageSize: Int): Builder = apply { request = request.copy(pageSize = pageSize) }

        fun setExpandRadiusIfNotEnoughItems(expand: Boolean): Builder =
            apply { request = request.copy(expandRadiusIfNotEnoughItems = expand) }

        /**
         * Later setter calls make new copies, so a request that has already been built is not
         * changed by them.
         */
        fun build(): ListItemRequest = request
    }
}
