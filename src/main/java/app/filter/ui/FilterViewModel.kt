package app.filter.ui

import app.analytics.EventTrackingManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.local.SearchFilter
import filters.FilterState

class FilterViewModel(
    val filtersRepository: FilterState,
    val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    /** The shared filter, as the search results name it. */
    val state: FilterState
        get() = filtersRepository

    /** The shared filter, as the list screens name it. */
    val filterState: FilterState
        get() = filtersRepository

    /**
     * Each state holder is created on first read of value, so the observers and resetFilter always
     * reach the same instance.
     */
    /** The shared filter, as the Browse tab names it. */
    val filterRepository: FilterState
        get() = filtersRepository

    /** The shared filter, as Discover names it. */
    val repository: FilterState
        get() = filtersRepository

    val searchResultsState = lazy {
        MutableLiveData<SearchFilter>()
    }
    val collectionDaysState = lazy {
        MutableLiveData<SearchFilter>()
    }
    val collectionTimesState = lazy {
        MutableLiveData<SearchFilter>()
    }
    val foodTypesState = lazy {
        MutableLiveData<SearchFilter>()
    }
    val dietPreferencesState = lazy {
        MutableLiveData<SearchFilter>()
    }

    private val mutableFilterLiveData = MutableLiveData<SearchFilter>()
    val filterLiveData: LiveData<SearchFilter> = mutableFilterLiveData

    fun resetFilter() {
        // Only the active search text is kept. Every other criterion returns to SearchFilter's
        // defaults, and the one new instance is then passed to every section state.
        val newFilter = SearchFilter(searchText = filtersRepository.activeFilter.searchText)
        filtersRepository.pendingFilter = newFilter

        collectionDaysState.value.setValue(newFilter)
        collectionTimesState.value.setValue(newFilter)
        foodTypesState.value.setValue(newFilter)
        dietPreferencesState.value.setValue(newFilter)
        searchResultsState.value.setValue(newFilter)
    }
}
