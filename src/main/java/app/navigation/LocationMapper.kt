package app.navigation

import android.location.Location
import com.app.tgtg.model.remote.item.LatLngInfo

/** A device position as the app's coordinates. */
object LocationMapper {
    @JvmStatic
    fun map(location: Location): LatLngInfo = LatLngInfo(location.latitude, location.longitude)
}
