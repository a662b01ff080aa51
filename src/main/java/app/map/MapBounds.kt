package app.map

import com.app.tgtg.model.remote.item.LatLngInfo

/**
 * A map area between two corners. A corner at 0.0, 0.0 counts as not set, so [MapBounds] with no
 * arguments is "no area": saving it clears a kept map area.
 */
data class MapBounds(
    val southWest: LatLngInfo = LatLngInfo(0.0, 0.0),
    val northEast: LatLngInfo = LatLngInfo(0.0, 0.0),
)
