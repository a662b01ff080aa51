package browse

import C7.LoadingState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.analytics.ImpressionEvent
import app.itemlist2.ItemType
import app.itemlist2.ListItem
import app.map.clusters.FavoriteToggleReference
import app.map.clusters.ItemListFetcher
import app.map.clusters.MapClustersFetcher
import app.order.redeem.ConfigRepository
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import app.order.redeem.LocationRepository2
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.mapService.response.MapClustersResponse
import common.getSearchRadius
import errors.ErrorMessageProvider
import filters.FilterState
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import location.LocationManager
import mapsheet.MapSheetFullList
import mapsheet.MapSheetState
import progress.ClusterMarker
import progress.ProgressTracker
import widget.FavouriteWidgetRepository

/**
 * The browse tab's view model, shared by its list, map and filter screens: it pages the items
 * around the user's location for the active filter, and counts the items the filter being edited
 * would find.
 */
class BrowseViewModel(
    val itemRepository: ItemRepository,
    val eventTrackingManager: EventTrackingManager,
    val locationManager: LocationManager,
    val dataStore: DataStore,
    val filterState: FilterState,
    val dispatcher: CoroutineDispatcher,
    val configRepository: ConfigRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val progressTracker: ProgressTracker,
    val locationRepository2: LocationRepository2,
) : ViewModel() {
    /** The point the list searches around; looked up from the device while unknown. */
    var location: LatLngInfo? = null

    /** Items per page; the search list asks for larger pages. */
    var pageSize = 20

    /** Set while a page is being loaded. */
    var isLoading = false

    /** Set when the list must be loaded anew the next time it shows. */
    var doReload = false

    private var page = 0
    private var lastPage = false

    /** True once a page came back short: there is nothing more to load. */
    val endOfList: Boolean
        get() = lastPage

    val repository: ItemRepository
        get() = itemRepository

    val filter: FilterState
        get() = filterState

    /** Each page loaded, as list rows. */
    val items = MutableLiveData<LoadingState<List<ListItem>>>()
    val itemsLiveData: LiveData<LoadingState<List<ListItem>>> = items

    /** The error the list shows in place of its items. */
    val errors = MutableLiveData<LoadingState<GenericErrors>>()
    val errorsLiveData: LiveData<LoadingState<GenericErrors>> = errors

    val loadingFlag = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> = loadingFlag

    /** True once the first page came back empty. */
    val empty = MutableLiveData<LoadingState<Boolean>>()
    val emptyLiveData: LiveData<LoadingState<Boolean>> = empty

    /** Told when a favourite changes, so the widget's favourites load anew. */
    val favoritesUpdater: FavouriteWidgetRepository
        get() = favouriteWidgetRepository

    /** Keeps the impressions of the listed items. */
    val impressionTracker: DataStore
        get() = dataStore

    /** The user's favourite item ids, as the last discover answer listed them. */
    val favoriteItems
        get() = itemRepository.favorites

    /** The new favourite state of an item, once the server has saved it. */
    val favoriteChangedEvent = MutableLiveData<LoadingState<Boolean>>()

    /** The number of items the edited filter finds, as text; blank when it could not be had. */
    val itemCount = MutableLiveData<String>()

    // ---- The search list's names for the state above ----

    /** True while the list loads; the search list keeps it to tell a fresh list from a next page. */
    val mainLiveData: LiveData<Boolean>
        get() = loadingLiveData

    /** Each page loaded, as list rows. */
    val actionLiveData: LiveData<LoadingState<List<ListItem>>>
        get() = itemsLiveData

    /** True once the first page came back empty. */
    val eventLiveData: LiveData<LoadingState<Boolean>>
        get() = emptyLiveData

    /** The number of items the search finds, as text. */
    val titleLiveData: LiveData<LoadingState<String>>
        get() = itemCountEvents

    val errorLiveData: LiveData<LoadingState<GenericErrors>>
        get() = errorsLiveData

    private val itemCountEvents = MediatorLiveData<LoadingState<String>>().apply {
        addSource(itemCount) { value = LoadingState(it) }
    }

    /** True while the search list's page request runs; it shows the loader row meanwhile. */
    val pageLoadingState = MutableLiveData(false)

    /** The most rows the search list pages to. */
    var maxItems = 400

    /** True once a page came back short: the search has no more rows. */
    val limitReached: Boolean
        get() = lastPage

    /** Set while a further page of the search list is on its way. */
    var loadingMore = false

    /** When the last search page was requested (ms), to time how long it took. */
    var requestTime = 0L

    /** Loads a page of the search list with the current [pageSize]; [startTime] is when it was asked for. */
    fun loadPage(page: Int, startTime: Long) {
        requestTime = startTime
        loadingMore = page > 1
        loadPage(page, pageSize)
        loadingFlag.observeForever(object : androidx.lifecycle.Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (!value) {
                    loadingFlag.removeObserver(this)
                    pageLoadingState.value = false
                    loadingMore = false
                }
            }
        })
    }

    /** The page to load next. */
    fun nextPage(): Int = page + 1

    /** Starts the paging again from the first page. */
    fun resetPager() {
        page = 0
        lastPage = false
    }

    /**
     * Loads one page of items around the user's location for the active filter. The first page
     * looks the location up anew.
     */
    fun loadPage(page: Int, pageSize: Int) {
        if (lastPage && page > 1) {
            isLoading = false
            return
        }
        loadingFlag.value = true
        viewModelScope.launch {
            val origin = if (page == 1 || location == null) locationManager.location else location
            location = origin
            if (origin == null || origin == LatLngInfo(0.0, 0.0)) {
                errors.value = LoadingState(GenericErrors.LocationNotAvailable(ErrorMessageProvider(18)))
            } else {
                val request = ListItemRequest.Builder()
                    .setFilter(filter.filter)
                    .setLocation(origin)
                    .setRadius(getSearchRadius())
                    .setPage(page)
                    .setPageSize(pageSize)
                    .build()
                itemRepository.getItems(request)
                    .onSuccess { response ->
                        this@BrowseViewModel.page = page
                        lastPage = response.items.size < pageSize
                        if (page == 1) empty.value = LoadingState(response.items.isEmpty())
                        items.value = LoadingState(response.items.map { item ->
                            ListItem(item, if (item is FlashSalesItem) ItemType.ITEM_EXTRA_1 else ItemType.BASE_ITEM, null)
                        })
                    }
                    .onFailure { error ->
                        errors.value = LoadingState(if (error is IOException) GenericErrors.Offline else GenericErrors.Generic)
                    }
            }
            isLoading = false
            loadingFlag.value = false
        }
    }

    // ---- The map's state ----

    /** The message the map or its sheet shows: no location, nothing found, a failure. */
    private val mapMessages = MutableLiveData<LoadingState<GenericErrors>>()
    private val markers = MutableLiveData<List<ClusterMarker>>()
    private val clusters = MutableLiveData<MapClustersResponse>()
    private var shownClusterMarkers: List<ClusterMarker> = emptyList()

    /** The bags of the map's sheet, grouped per store. */
    val mapSheetItems = MutableLiveData<MapSheetFullList>()

    /** When the map's clusters were last loaded (ms). */
    var mapUpdatedAt = 0L
        private set

    fun getMessageLiveData() = mapMessages

    fun getLocationRepository() = locationRepository2

    fun getMarkersLiveData() = markers

    fun getClustersLiveData() = clusters

    fun getClusterMarkers() = shownClusterMarkers

    fun setClusterMarkers(markers: List<ClusterMarker>) {
        shownClusterMarkers = markers
    }

    fun setLastUpdated(time: Long) {
        mapUpdatedAt = time
    }

    fun hasNoResults(response: MapClustersResponse): Boolean = response.clusters.isEmpty()

    /** How many bags the sheet stands for: the tapped cluster's, or all the map's. */
    fun getFullListCount(state: MapSheetState): Int =
        state.cluster?.itemsCount ?: progressTracker.clusters.sumOf { it.itemsCount }

    /** Loads the clusters of the map area from [topLeft] to [bottomRight]. */
    fun loadMapClusters(topLeft: LatLngInfo, bottomRight: LatLngInfo, zoom: Double, animate: Boolean) {
        viewModelScope.launch { MapClustersFetcher(this@BrowseViewModel, topLeft, bottomRight, zoom, animate).fetch(this) }
    }

    /** Loads the bags the map's sheet lists for [state]. */
    fun loadMapSheet(state: MapSheetState) {
        viewModelScope.launch { ItemListFetcher(this@BrowseViewModel, state).fetch(this) }
    }

    /** Saves the opposite favourite state of [item]; the item is flipped once the server agrees. */
    fun toggleBookmark(item: BasicItem) = FavoriteToggleReference(this, 0).invoke(item)

    /** Keeps an item impression of the list, to be sent with the others. */
    fun trackImpressions(event: ImpressionEvent) = dataStore.logImpression(event)

    fun trackEvent(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>) =
        eventTrackingManager.trackEvent(event, properties)
}

/** Compares the found-items count text with a number of rows; a blank count is 0. */
operator fun LiveData<String>.compareTo(other: Int): Int = (value?.toIntOrNull() ?: 0).compareTo(other)
