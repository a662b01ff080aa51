package locationpicker

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.app.tgtg.model.remote.item.LatLngInfo

/** The device's position, from the system's location service. */
class DeviceLocationProvider(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    /**
     * Hands the device's position to [callback] (null when unknown or not allowed). The last fix
     * of the best provider is used; [fresh] asks that the network fix is passed over for GPS.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(fresh: Boolean, callback: LocationResultCallback) {
        val providers = if (fresh) listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        else listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
        var location: Location? = null
        if (LocationPickerViewModel.hasLocationPermission()) {
            for (provider in providers) {
                location = runCatching { manager?.getLastKnownLocation(provider) }.getOrNull()
                if (location != null) break
            }
        }
        callback.onLocation(location?.let { LatLngInfo(it.latitude, it.longitude) })
    }
}
