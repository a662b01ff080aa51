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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.di.ActivityLauncher
import app.map.MapCamera
import app.store.preview.StorePreviewBottomSheet
import app.ui.compose.ActionDispatcher
import browse.BrowseViewModel
import com.app.tgtg.activities.main.fragments.browse.map.bottomSheet.MapBottomSheet
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import common.getSearchRadius
import app.itemview.ItemViewSource
import app.common.BundleUtils
import mapsheet.ApiError
import mapsheet.MapBottomSheetData
import androidx.compose.runtime.currentComposer
import app.ui.compose.SwitchingComposableLambda
import mapsheet.MapSheetFullList
import mapsheet.MapSheetState
import progress.ClusterMarker
import util.ItemView
import app.map.GoogleMapAdapter
import app.map.MapAdapter
import com.app.tgtg.model.remote.item.CityGuide
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView

/**
 * The browse map: the item clusters around the searched location (or the city given under
 * "CITY_INFO"), with a bottom sheet listing the bags of the map or of a tapped cluster. Without a
 * city the map goes to the device's position, or else to the last browsed one. Where no map can be
 * drawn (no Google Play services), the clusters and the sheet still load for the searched area.
 */
class CityInfoFragment : Fragment() {

    /** The city shown; null when the page was opened without one. */
    val cityGuide: CityGuide?
        get() = arguments?.let { BundleCompat.getParcelable(it, "CITY_INFO", CityGuide::class.java) }

    /** The map, once it is ready; null before. */
    var mapAdapter: MapAdapter? = null

    /** The positions whose marker image is being loaded, with the image's address. */
    val markerPositions = LinkedHashMap<LatLngInfo, String?>()

    val viewModel: BrowseViewModel by activityViewModels()

    /** What the sheet lists: the bags of the map, or of the tapped cluster. */
    var sheetState = MapSheetState()
        private set

    private val sheetData = mutableStateOf<MapBottomSheetData?>(null)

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
        val context = requireContext()
        val view = MapView(context)
        view.onCreate(savedInstanceState)
        view.getMapAsync { map -> onMapReady(map) }
        mapView = view
        val sheet = MapBottomSheet(context)
        sheet.sheetData = sheetData
        sheet.onSelect = ::onSelect
        sheet.onRetry = ::onRetry
        // The sheet's list, through its merged content lambda (kind 7).
        sheet.addView(ComposeView(context).apply {
            setContent { SwitchingComposableLambda(sheet, 7).invoke(null, currentComposer, 0) }
        })
        return FrameLayout(context).apply {
            addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            addView(sheet, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getMarkersLiveData().observe(viewLifecycleOwner) { showMarkers(it) }
        viewModel.mapSheetItems.observe(viewLifecycleOwner) { sheetData.value = MapBottomSheetData(it, sheetState.cluster?.items, null) }
        viewModel.getMessageLiveData().observe(viewLifecycleOwner) { message ->
            message.content()?.let { sheetData.value = MapBottomSheetData(null, null, ApiError(it)) }
        }
        // The searched area, until the map's camera gives its own.
        val center = cityGuide?.let { LatLngInfo((it.northWestLocation.latitude + it.southEastLocation.latitude) / 2, (it.northWestLocation.longitude + it.southEastLocation.longitude) / 2) }
            ?: viewModel.locationManager.location
        if (center != null) {
            val span = getSearchRadius() / 111.0
            viewModel.loadMapClusters(LatLngInfo(center.latitude + span, center.longitude - span * 2), LatLngInfo(center.latitude - span, center.longitude + span * 2), MapCamera.DEFAULT_ZOOM.toDouble(), false)
        }
        viewModel.loadMapSheet(sheetState)
    }

    private fun onMapReady(map: GoogleMap) {
        val adapter = GoogleMapAdapter(map)
        mapAdapter = adapter
        ActionDispatcher(13, this, adapter).invoke()
        map.setOnCameraIdleListener {
            val region = map.projection.visibleRegion.latLngBounds
            viewModel.loadMapClusters(LatLngInfo(region.northeast.latitude, region.southwest.longitude), LatLngInfo(region.southwest.latitude, region.northeast.longitude), map.cameraPosition.zoom.toDouble(), true)
        }
        map.setOnMarkerClickListener { marker -> (marker.tag as? ClusterMarker)?.let { onClusterSelected(it) }; true }
        viewModel.getMarkersLiveData().value?.let { showMarkers(it) }
    }

    private fun showMarkers(markers: List<ClusterMarker>) {
        val map = (mapAdapter as? GoogleMapAdapter)?.map ?: return
        map.clear()
        for (marker in markers) {
            map.addMarker(MarkerOptions().position(GoogleMapAdapter.toLatLng(marker.position)).title(marker.count.toString()))?.tag = marker
        }
    }

    /** A cluster or marker was tapped: the sheet lists its bags, store by store. */
    fun onClusterSelected(marker: ClusterMarker) {
        sheetState = MapSheetState(marker.cluster)
        val bags = marker.cluster.items
        sheetData.value = MapBottomSheetData(MapSheetFullList(bags.groupBy { it.store.storeId }.values.toList(), viewModel.getFullListCount(sheetState)), bags, null)
    }

    private fun onRetry(error: Any?) {
        sheetState = MapSheetState()
        viewModel.loadMapSheet(sheetState)
    }

    /** A store of the sheet opens its preview; a bag opens its page. */
    private fun onSelect(selected: Any?) {
        when (selected) {
            is StoreInformation -> StorePreviewBottomSheet().apply {
                arguments = BundleUtils.toBundle("storeId" to selected.storeId, "openedFrom" to ItemViewSource.SCREEN_BROWSE_LIST.value)
            }.show(parentFragmentManager, "StorePreviewFragment")
            is Item -> ActivityLauncher.launch(ItemView.resolveItemClass(selected), requireActivity(), selected.information.itemId, null, "MAP")
            is FlashSalesItem -> ActivityLauncher.launch(SeltaRiaItemActivity::class.java, requireActivity(), selected.information.itemId, from = "MAP")
        }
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
