/*
 * Runs one overlay or map action per mode when invoked, returning Unit for every mode except 0,
 * which returns whatever LocationPickerController.onMapAction returns. Modes 2 and 3 register
 * another instance, mode 6 or mode 5, on the map's camera-idle event, so the overlay stops moving
 * once the camera settles.
 */
package app.locationpicker.callbacks

import com.app.tgtg.activities.locationpicker.LocationPickerOverlay
import gmaps.GoogleMapAdapter

class LocationPickerCallback(
    val host: LocationPickerController,
    val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> LocationPickerController.onMapAction(host)
            1 -> {
                (host.binding.overlayView as LocationPickerOverlay).stopMoving()
                Unit
            }
            2 -> {
                (host.binding.overlayView as LocationPickerOverlay).startMoving()
                (host.mapAdapter as GoogleMapAdapter).doOnCameraIdle(LocationPickerCallback(host, 6))
                Unit
            }
            3 -> {
                (host.binding.overlayView as LocationPickerOverlay).stopMoving()
                (host.mapAdapter as GoogleMapAdapter).doOnCameraIdle(LocationPickerCallback(host, 5))
                Unit
            }
            4 -> {
                host.viewFragment.onActionRequested()
                Unit
            }
            5 -> {
                (host.binding.overlayView as LocationPickerOverlay).stopMoving()
                Unit
            }
            else -> {
                (host.binding.overlayView as LocationPickerOverlay).stopMoving()
                Unit
            }
        }
    }
}
