/*
 * Wraps backend map-cluster requests and a cached device location. fetchMapClusters sends the
 * request with the current UTC offset and the 24-hour clock setting as strings.
 * getOfficialLocation keeps the last location in officialLocation and asks the location manager
 * again only when nothing is cached or the mode is BROWSE, then resets the mode to NONE.
 */
package app.order.redeem

import android.content.Context
import android.text.format.DateFormat
import api.BackendApi as ApiService
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.request.MapClustersRequest
import location.LocationManager
import Sd.c_2
import java.time.ZonedDateTime
import kotlin.coroutines.cancellation.CancellationException

class LocationRepository2(
    private val apiService: ApiService,
    private val locationManager: LocationManager,
    private val appContext: Context,
) {
    private var officialLocation: LatLngInfo? = null
    private var locationMode: LocationMode = LocationMode.NONE

    suspend fun fetchMapClusters(request: MapClustersRequest) =
        apiService.getMapClusters(
            request,
            ZonedDateTime.now().offset.toString(),
            DateFormat.is24HourFormat(appContext).toString(),
        )

    suspend fun getOfficialLocation(): LatLngInfo? =
        runCatching {
            if (officialLocation == null ||
                locationMode == LocationMode.BROWSE
            ) {
                officialLocation = locationManager.getLocation()
                locationMode = LocationMode.NONE
            }
            // A location equal to LatLngInfo(0.0, 0.0) gives null but stays cached, so later calls
            // skip the fetch and keep returning null.
            if (officialLocation != LatLngInfo(0.0, 0.0)) {
                officialLocation
            } else {
                null
            }
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            c_2.a.c("getOfficialLocation error ${e.message}")
            // Any other thrown error is logged and gives null.
            null
        }

}
