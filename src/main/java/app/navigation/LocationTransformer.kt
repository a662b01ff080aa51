package app.navigation

import android.location.Location
import com.app.tgtg.model.remote.item.LatLngInfo

/** A device position as the app's coordinates, for the callers that name the step so. */
object LocationTransformer {
    @JvmStatic
    fun transform(location: Location): LatLngInfo = LocationMapper.map(location)
}
