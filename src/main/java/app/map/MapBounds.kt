package app.map

import com.app.tgtg.model.remote.item.LatLngInfo

/**
 * A map area given by two opposite corners; with no corners it is the whole map. The other two
 * corners follow from them.
 */
class MapBounds(
    val southEast: LatLngInfo = LatLngInfo(-85.0, 180.0),
    val northWest: LatLngInfo = LatLngInfo(85.0, -180.0),
) {
    val northEast: LatLngInfo get() = LatLngInfo(northWest.latitude, southEast.longitude)

    val southWest: LatLngInfo get() = LatLngInfo(southEast.latitude, northWest.longitude)
}
