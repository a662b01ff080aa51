/*
 * Keeps the repositories and LiveData used by the location picker. The coroutine builders in this
 * package post cluster results to mutableSearch, location search results to mutableLocation and
 * search failures to mutableStore. trackLocationPicked sends analytics about how a location was
 * chosen and stores a per-user GPS flag. The companion reads and writes AppSettings for the saved
 * location, the search radius and the browse map corners.
 */
package app.locationpicker.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as X_2
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.order.redeem.LocationRepository
import app.order.redeem.LocationRepository2 as MapRepository
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.UserId
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.response.MapClustersResponse
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import locale.LocaleManager
import map.KilometerDistance
import app.map.MapBounds
import map.MileDistance
import settings.AppSettings2 as AppSettings
import settings.AppSettings2
import location.LocationManager
import kotlin.math.roundToInt

class MapViewModel(
    val locationRepository: LocationRepository,
    val userRepository: UserRepository,
    val locationManager: LocationManager,
    val eventTrackingManager: EventTrackingManager,
    val mapRepository: MapRepository
) : ViewModel() {
    var hasUserSearched = false
    var completedRequests = 0
    var pendingRequests = 0
    /**
     * Each public LiveData below is the same instance as the mutable one above it, so a value set
     * on mutableLocation reaches observers of geoSearchLiveData.
     */
    val mutableLocation = X_2<SearchLocationResponse>()
    val geoSearchLiveData = mutableLocation
    val mutableStore = X_2<Throwable>()
    val apiFailedLiveData = mutableStore
    val mutableSearch = X_2<MapClustersResponse>()
    val markerLiveData = mutableSearch

    /**
     * GPS takes priority: isFromGps true gives type GPS whatever isFromSearch is; otherwise
     * isFromSearch true gives Search and false gives Map.
     */
    fun trackLocationPicked(isFromGps: Boolean, isFromSearch: Boolean) {
        val map = HashMap<AnalyticsAttribute, Any>()
        if (isFromGps) {
            map[AnalyticsAttribute.TYPE] = "GPS"
        } else {
            map[AnalyticsAttribute.TYPE] = if (isFromSearch) "Search" else "Map"
        }
        val editor = AppSettings2.usersettings.edit()
        // The user id is restored from settings if it is not yet cached, because it prefixes the
        // preference key written below.
        if (AppSettings2.currentUserId == null) {
            val string = AppSettings2.settings.getString("currentUserId", null)
            AppSettings2.currentUserId = if (string != null) UserId(string) else null
        }
        editor.putBoolean("${AppSettings2.currentUserId}isFromGPS", isFromGps).apply()
        // The radius is sent as a rounded Int, for instance 8.045 km becomes 8; the same rounded
        // value is also set as a user attribute below.
        map[AnalyticsAttribute.DISTANCE_KM] = getSearchDistanceKm().roundToInt()
        eventTrackingManager.trackEvent(AnalyticsEvent.ACTION_LOCATION_PICKED, map)
        eventTrackingManager.trackBrazeEvent(AnalyticsEvent.BRAZE_ACTION_LOCATION_SET)
        val userAttributes = mapOf(
            Pair(AnalyticsAttribute.CURRENT_DISTANCE_KM_CHOSEN, getSearchDistanceKm().roundToInt())
        )
        eventTrackingManager.brazeManager.setUserAttributes(userAttributes)
    }

    companion object {
        @JvmStatic
        fun getHasLocation(): Boolean {
            // Zero in either coordinate is read as no stored location, so a point with exactly
            // zero latitude or longitude counts as absent.
            return AppSettings.latitude != 0.0 && AppSettings.longitude != 0.0
        }

        @JvmStatic
        fun getSearchDistanceKm(): Double {
            var distance = AppSettings.searchDistance
            // A stored distance of 0.0 means none was chosen, so the locale default is used; for
            // imperial locales the miles default is scaled by 1.609, for instance a value of 5
            // gives 8.045 km.
            if (distance == 0.0) {
                distance = if (LocaleManager.extractPreferredLocale().shouldUseImperial) {
                    // Default distance is given in miles, convert it to kilometres
                    MileDistance.DEFAULT.value * 1.609
                } else {
                    KilometerDistance.DEFAULT.value
                }
            }
            return distance
        }

        @JvmStatic
        fun saveBrowseMapBounds(latLng: LatLngInfo) {
            // The picked point is stored first; the corners written below come from a new
            // MapBounds, not from latLng.
            AppSettings.setLocation(latLng.latitude, latLng.longitude)
            val bounds = MapBounds()
            val northEast = bounds.northEast
            // Each corner is stored as the Long raw bits of its Double under a key prefixed with
            // the current user id, so readers must convert it back with Double.fromBits.
            AppSettings.preferences.edit()
                .putLong("${AppSettings.currentUserId}_browseMapNorthEastLat", northEast.latitude.toRawBits())
                .apply()
            AppSettings.preferences.edit()
                .putLong("${AppSettings.currentUserId}_browseMapNorthEastLng", northEast.longitude.toRawBits())
                .apply()
            val southWest = bounds.southWest
            AppSettings.preferences.edit()
                .putLong("${AppSettings.currentUserId}_browseMapSouthWestLat", southWest.latitude.toRawBits())
                .apply()
            AppSettings.preferences.edit()
                .putLong("${AppSettings.currentUserId}_browseMapSouthWestLng", southWest.longitude.toRawBits())
                .apply()
        }
    }
}
