package app.locationpicker.callbacks

import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import kotlinx.coroutines.CoroutineScope

// Searches for locations and publishes either the response or the failure.
fun searchLocationCoroutine(
    viewModel: MapViewModel,
    locationRequest: LocationRequest
): suspend CoroutineScope.() -> Unit = {
    val locationRepository = viewModel.locationRepository
    locationRepository.searchLocation(locationRequest)
        .onSuccess { response: SearchLocationResponse ->
            viewModel.mutableLocation.setValue(response)
        }
        .onFailure { throwable ->
            viewModel.mutableStore.setValue(throwable)
        }
}
