package app.map

import com.google.android.gms.maps.CameraUpdateFactory

/** Moves a map's camera; maps not drawn by Google have no camera and are left as they are. */
object MapCamera {
    /** The zoom used when a caller gives none (a city's streets). */
    const val DEFAULT_ZOOM = 13f

    /**
     * Centres [adapter]'s map on [location] at [zoom], at once. [mask] bit 4
     * means "no zoom given", so [DEFAULT_ZOOM] is used.
     */
    @JvmStatic
    fun moveCameraTo(adapter: MapAdapter?, location: LocationResult, zoom: Float, mask: Int) {
        val map = (adapter as? GoogleMapAdapter)?.map ?: return
        val target = GoogleMapAdapter.toLatLng(location.location)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, if (mask and 4 != 0 && zoom <= 0f) DEFAULT_ZOOM else zoom))
    }
}
