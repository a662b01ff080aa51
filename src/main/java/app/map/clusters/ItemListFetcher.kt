/*
 * Loads the bags for the map sheet around the user's official location, groups them by store and
 * posts them to the view model's map sheet items, or posts an error state to the message live data
 * instead. The single fetch call reads the filter and location from the view model, sends one list
 * request through the item repository, and sends each outcome to its own message: success, empty
 * result, failed result or exception. It clears the view model's loading flag on most paths, and
 * cancels the given scope when no location is available.
 */
package app.map.clusters

import mapsheet.MapSheetState
import C7.LoadingState
import browse.BrowseViewModel as DiscoverViewModel
import location.LocationException
import settings.FeatureFlags
import map.ErrorMessageProvider
import mapsheet.MapSheetFullList
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import app.common.DimensionUtils
import app.ui.item.cancelScope
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import app.common.ViewExtensions

class ItemListFetcher(
    private val viewModel: DiscoverViewModel,
    private val mapSheet: MapSheetState
) {

    suspend fun fetch(scope: CoroutineScope) {
        val messageLiveData = viewModel.getMessageLiveData()
        try {
            val location = viewModel.getLocationRepository().getOfficialLocation()
            if (location == null) {
                // Reports the missing location, cancels the scope and stops before the request is built
                messageLiveData.setValue(LoadingState(GenericErrors.LocationNotAvailable(ErrorMessageProvider.MAP_SHEET_LOCATION)))
                scope.cancelScope()
                viewModel.isLoading = false
                return
            }
            val builder = ListItemRequest.Builder().setFilter(viewModel.filterState.filter)
            // Asks for the first page of up to 100 items within the computed search radius, and
            // lets the server widen the radius when too few items are found.
            val listItemRequest = builder.setLocation(location!!).setRadius(DimensionUtils.searchRadius()).setPage(1).setPageSize(100).setExpandRadiusIfNotEnoughItems(true).build()
            val result = viewModel.itemRepository.fetchItems(listItemRequest)

            if (result.isSuccess) {
                val listItemResponse = result.getOrThrow()
                // Items inside the normal radius win; only when hasItems reports none does it fall
                // back to the expanded-radius list, which may itself be empty.
                val items: List<BasicItem> = if (ViewExtensions.hasItems(listItemResponse.getItems())) {
                    listItemResponse.getItems()
                } else listItemResponse.getItemsExpandedRadius()
                val list = items
                if (list.isNotEmpty()) {
                    // groupBy keeps first-seen order, so for items A1, B1, A2 from stores A and B
                    // the result is [[A1, A2], [B1]], one inner list per store.
                    val groupedBy = list.groupBy { it.store.storeId }
                    val fullList = groupedBy.values.toList()
                    // The count is of the bags the list loaded, so it never drops the list.
                    val fullListCount = list.size
                    viewModel.mapSheetItems.postValue(MapSheetFullList(if (fullListCount != 0) fullList else null, fullListCount))
                } else {
                    // An empty result shows the filter-specific message when either a filter or a
                    // search is active, and otherwise a no-results-near-location message.
                    val isFilterOn = viewModel.filterState.filter.isFilterOn()
                    if (isFilterOn || viewModel.filterState.filter.isSearchOn()) { messageLiveData.postValue(LoadingState(GenericErrors.NoResultWithFilterOn(ErrorMessageProvider.MAP_SHEET))) }
                    else { messageLiveData.postValue(LoadingState(GenericErrors.NoResultsWithCurrentLocation)) }
                }
            }
            // A Result is either a success or a failure, so only one of these two branches runs
            // for a given fetch.
            if (result.isFailure) { messageLiveData.postValue(LoadingState(GenericErrors.Generic)) }
            viewModel.isLoading = false
        } catch (e: LocationException) {
            // Service unavailability is checked first, then the selected-location flag compared
            // case-insensitively, and anything else becomes the map sheet location error.
            val errorLoadingState = when {
                e.getServiceUnavailable() -> LoadingState(GenericErrors.LocationServiceNotAvailable)
                FeatureFlags.selectedLocation().equals("No selected location", ignoreCase = true) -> LoadingState(GenericErrors.NoLocationSelected)
                else -> LoadingState(GenericErrors.LocationNotAvailable(ErrorMessageProvider.MAP_SHEET_LOCATION_ERROR))
            }
            messageLiveData.setValue(errorLoadingState)
        } catch (e: Throwable) {
            Logger.Companion.error("Item list exception for map sheet ${e.message}")
            messageLiveData.setValue(LoadingState(GenericErrors.Generic))
            viewModel.isLoading = false
        }
    }
}
