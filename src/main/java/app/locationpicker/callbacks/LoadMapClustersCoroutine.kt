package app.locationpicker.callbacks

import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.ItemDetailLevel
import com.app.tgtg.model.remote.mapService.MapBoundingBox
import com.app.tgtg.model.remote.mapService.request.MapClustersRequest
import com.app.tgtg.model.remote.mapService.response.MapClustersResponse
import kotlinx.coroutines.CoroutineScope

// Loads the map clusters inside the given area and publishes them when the request succeeds.
fun loadMapClustersCoroutine(
    northEast: LatLngInfo,
    southWest: LatLngInfo,
    viewModel: MapViewModel
): suspend CoroutineScope.() -> Unit = {
    val mapClustersRequest = MapClustersRequest(
        boundingBox = MapBoundingBox(northEast, southWest),
        itemDetailLevel = ItemDetailLevel.NONE
    )
    val mapRepository = viewModel.mapRepository
    mapRepository.fetchMapClusters(mapClustersRequest).onSuccess { response: MapClustersResponse ->
        viewModel.mutableSearch.postValue(response)
    }
}
