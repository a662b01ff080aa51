/*
 * Fetches map clusters for the visible bounding box with the current filter and turns the response
 * into markers on the view model. The view model's progress tracker takes the new clusters first
 * and then builds cluster markers from the zoom and animation flag. Those markers are merged into
 * the combined list posted to the marker live data, and the raw response goes to the clusters live
 * data. Location exceptions and failed results become loading states on the message live data,
 * while any other throwable is only logged.
 */
package app.map.clusters

import C7.LoadingState
import browse.BrowseViewModel as DiscoverViewModel
import location.LocationException
import settings.FeatureFlags
import map.ErrorMessageProvider
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import app.ui.item.cancelScope
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.ItemDetailLevel
import com.app.tgtg.model.remote.mapService.MapBoundingBox
import com.app.tgtg.model.remote.mapService.request.FilteredBy
import com.app.tgtg.model.remote.mapService.request.MapClustersRequest
import com.app.tgtg.model.remote.mapService.request.getPickupIntervals

/**
 * The two corners form the bounding box sent to the server, while zoom and animate are used only
 * when the cluster markers are created.
 */
class MapClustersFetcher(
    private val viewModel: DiscoverViewModel,
    private val topLeft: LatLngInfo,
    private val bottomRight: LatLngInfo,
    private val zoom: Double,
    private val animate: Boolean
) {

    suspend fun fetch(scope: CoroutineScope) {
        val messageLiveData = viewModel.getMessageLiveData()
        try {
            val location = viewModel.getLocationRepository().getOfficialLocation()
            if (location == null) {
                // Reports the missing location and cancels the scope; the request below is still built
                messageLiveData.setValue(LoadingState(GenericErrors.LocationNotAvailable(ErrorMessageProvider.FINDING_LOCATION)))
                scope.cancelScope()
            }
            val boundingBox = MapBoundingBox(topLeft, bottomRight)
            val itemDetailLevel = ItemDetailLevel.FULL
            val filter = viewModel.filterState.filter
            val categories = filter.getCategoriesAsStringArray()
            val dietPreferences = filter.getDietPreferencesAsStringArray()
            val selectedPickupIntervals = filter.getPickupIntervals()
            // The search text is trimmed and sent only while search is on; otherwise the query is
            // null.
            val searchQuery: String? = if (filter.isSearchOn()) filter.getSearchText().trim() else null
            val showOnlyAvailableItems = filter.getShowOnlyAvailable()

            // location can still be null at this point, because the earlier null check does not
            // return.
            val mapClustersRequest = MapClustersRequest(location, boundingBox, itemDetailLevel, FilteredBy(categories, dietPreferences, selectedPickupIntervals, searchQuery, showOnlyAvailableItems))
            val result = viewModel.getLocationRepository().fetchMapClusters(mapClustersRequest)
            if (result.isSuccess) {
                val mapClustersResponse = result.getOrThrow()
                val progressTracker = viewModel.progressTracker
                // createMarkers receives the markers just stored by setClusterMarkers, which were
                // built from the clusters updated here, so these three calls keep this order.
                progressTracker.updateClusters(mapClustersResponse)
                viewModel.setClusterMarkers(progressTracker.createClusterMarkers(animate, zoom))
                val combined = progressTracker.createMarkers(viewModel.getClusterMarkers())
                viewModel.getMarkersLiveData().postValue(combined)
                viewModel.getClustersLiveData().setValue(mapClustersResponse)
                // Clusters and markers are still posted, and a response the view model judges
                // empty also adds the filter no-results message.
                if (viewModel.hasNoResults(mapClustersResponse)) { messageLiveData.postValue(LoadingState(GenericErrors.NoResultWithFilterOn(ErrorMessageProvider.MAP_CLUSTERS))) }
                // The timestamp is recorded only on a successful fetch.
                viewModel.setLastUpdated(System.currentTimeMillis())
            }
            if (result.isFailure) { messageLiveData.postValue(LoadingState(GenericErrors.Generic)) }
        } catch (e: LocationException) {
            // This chooses the loading state the same way as the item list fetcher, but the
            // fallback uses the clusters' location message.
            val errorLoadingState = when {
                e.getServiceUnavailable() -> LoadingState(GenericErrors.LocationServiceNotAvailable)
                FeatureFlags.selectedLocation().equals("No selected location", ignoreCase = true) -> LoadingState(GenericErrors.NoLocationSelected)
                else -> LoadingState(GenericErrors.LocationNotAvailable(ErrorMessageProvider.MAP_CLUSTERS_LOCATION))
            }
            messageLiveData.setValue(errorLoadingState)
        } catch (e: Throwable) { Logger.Companion.error("Map clusters exception ${e.message}") }
    }
}
