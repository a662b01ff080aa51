/*
 * Passes each place search of the location picker to the backend through ApiService.result.
 */
package app.order.redeem

import api.ApiService as BackendApi
import api.BackendApi as ApiService
import com.app.tgtg.model.remote.mapService.request.LocationRequest

/** Place search for the location picker. */
class LocationRepository(private val backendApi: BackendApi) {

    /**
     * Here ApiService is the alias of api.BackendApi, while backendApi is an api.ApiService.
     */
    suspend fun searchLocation(request: LocationRequest) = ApiService.result { backendApi.searchLocation(request) }
}
