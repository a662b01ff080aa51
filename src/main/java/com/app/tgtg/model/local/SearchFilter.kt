package com.app.tgtg.model.local

/**
 * What the user searches for in the item lists and on the map: a search text, food types,
 * diets, collection days and times, and whether sold-out items are hidden. The dialog edits
 * the sets in place.
 */
data class SearchFilter(
    @get:JvmName("searchText") var searchText: String = "",
    var sortOption: SortOption = SortOption.RELEVANCE,
    val foodTypes: MutableSet<FoodTypeModel> = mutableSetOf(),
    val dietPrefs: MutableSet<DietPreferenceModel> = mutableSetOf(),
    val collectionDays: MutableSet<CollectionDayModel> = mutableSetOf(),
    var collectionTimes: CollectionTimeModel = CollectionTimeModel(),
    @get:JvmName("showOnlyAvailable") var showOnlyAvailable: Boolean = false,
) {
    /** True while the search text was set by a deep link; the next Discover view keeps it once. */
    var isFromDeepLink: Boolean = false

    /** True when a search text is entered. */
    @get:JvmName("searchOn")
    val isSearchOn: Boolean
        get() = searchText.isNotBlank()

    /** True when a collection day or a collection time range is chosen. */
    val isPickupTimeSet: Boolean
        get() = collectionDays.isNotEmpty() || collectionTimes.isActive

    fun isSearchOn(): Boolean = isSearchOn

    /** The same as [isFilterOn], read as a property. */
    @get:JvmName("filterOn")
    val isFilterOn: Boolean
        get() = isFilterOn()

    /** True when any criterion other than the search text narrows the results. */
    fun isFilterOn(): Boolean =
        foodTypes.isNotEmpty() || dietPrefs.isNotEmpty() || isPickupTimeSet || showOnlyAvailable

    fun getSearchText(): String = searchText

    fun getShowOnlyAvailable(): Boolean = showOnlyAvailable

    /** The chosen food types by name, e.g. ["MEAL", "GROCERIES"]. */
    fun getCategoriesAsStringArray(): List<String> = foodTypes.map { it.name }

    /** The chosen diets by name, e.g. ["VEGAN"]. */
    fun getDietPreferencesAsStringArray(): List<String> = dietPrefs.map { it.name }
}
