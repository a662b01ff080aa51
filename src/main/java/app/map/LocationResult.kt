package app.map

import com.app.tgtg.model.remote.item.LatLngInfo

/** A picked or remembered location: the point and, when known, its address, city and country. */
class LocationResult(
    val location: LatLngInfo,
    val address: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
) {
    /** [mask] bits 2, 4 and 8 leave address, city and country unset. */
    constructor(location: LatLngInfo, address: String?, city: String?, countryCode: String?, mask: Int) : this(
        location,
        if (mask and 2 != 0) null else address,
        if (mask and 4 != 0) null else city,
        if (mask and 8 != 0) null else countryCode,
    )
}
