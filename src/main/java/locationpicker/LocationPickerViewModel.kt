package locationpicker

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.order.redeem.UserRepository
import settings.AppSettings2

/** The location picker's state: the user's settings, the device's location and the marker sizes. */
class LocationPickerViewModel(
    val userRepository: UserRepository,
    val locationProvider: DeviceLocationProvider,
    val minMarkerSize: Int,
    val maxMarkerSize: Int,
) : ViewModel() {
    companion object {
        /** True when the app may read the device's location. */
        @JvmStatic
        fun hasLocationPermission(): Boolean =
            ContextCompat.checkSelfPermission(AppSettings2.context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(AppSettings2.context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }
}
