package app.cityinfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.map.GoogleMapAdapter
import app.map.MapAdapter
import com.app.tgtg.model.remote.item.CityGuide
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView

/**
 * The city page of the discover city guide: a map of the city given under "CITY_INFO". Without a
 * city the map goes to the device's position, or else to the last browsed one.
 */
class CityInfoFragment : Fragment() {

    /** The city shown; null when the page was opened without one. */
    val cityGuide: CityGuide?
        get() = arguments?.let { BundleCompat.getParcelable(it, "CITY_INFO", CityGuide::class.java) }

    /** The map, once it is ready; null before. */
    var mapAdapter: MapAdapter? = null

    /** The positions whose marker image is being loaded, with the image's address. */
    val markerPositions = LinkedHashMap<LatLngInfo, String?>()

    private var provider: CityLocationProvider? = null
    private var mapView: MapView? = null

    fun locationProvider(): CityLocationProvider =
        provider ?: CityLocationProvider(requireContext()).also { provider = it }

    /** The device's last known position, or null. */
    val lastLocation: LatLngInfo?
        get() = locationProvider().location()

    /** Moves the map to [center] at [zoom] with the camera animation; a null centre leaves it. */
    fun animateTo(center: LatLngInfo?, zoom: Float) {
        val map = (mapAdapter as? GoogleMapAdapter)?.map ?: return
        center ?: return
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(GoogleMapAdapter.toLatLng(center), zoom))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = MapView(requireContext())
        view.onCreate(savedInstanceState)
        view.getMapAsync { map -> mapAdapter = GoogleMapAdapter(map) }
        mapView = view
        return view
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        mapAdapter = null
        super.onDestroyView()
    }
}

/** The device's position for the city map, from the system's location service when allowed. */
class CityLocationProvider(private val context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    /** The last known position of the network or GPS provider; null when unknown or not allowed. */
    @SuppressLint("MissingPermission")
    fun location(): LatLngInfo? {
        val allowed = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!allowed) return null
        for (source in listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)) {
            val fix = runCatching { manager?.getLastKnownLocation(source) }.getOrNull()
            if (fix != null) return LatLngInfo(fix.latitude, fix.longitude)
        }
        return null
    }

    fun hasLocation(): Boolean = location() != null

    /** The zoom of a city's streets. */
    fun defaultZoom(): Float = 13f
}
