package camera

import app.map.MapBounds
import com.app.tgtg.model.remote.item.LatLngInfo

/**
 * Where a map's camera goes: onto [locationDefaultLatLng] when set, else to fit [bounds], with the
 * marker sizes the map draws there.
 */
data class CameraTarget(
    val bounds: MapBounds? = null,
    val minMarkerSize: Int = 0,
    val maxMarkerSize: Int = 0,
    val locationDefaultLatLng: LatLngInfo? = null,
)
