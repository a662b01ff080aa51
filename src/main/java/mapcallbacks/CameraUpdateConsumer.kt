package mapcallbacks

import camera.CameraTarget
import locationpicker.LocationPickerScreen
import java.util.function.Consumer

/** Sends a map's camera to a target, picked by [kind]; kind 2: the location picker's map. */
class CameraUpdateConsumer(private val target: Any, private val kind: Int) : Consumer<CameraTarget> {
    override fun accept(cameraTarget: CameraTarget) {
        (target as LocationPickerScreen).moveCamera(cameraTarget)
    }
}
