package locationpicker

import camera.CameraTarget
import com.app.tgtg.model.remote.item.LatLngInfo
import java.util.function.Consumer

/**
 * What happens with a device position, picked by [kind]; kind 1: the picker's camera goes onto it
 * (a null position leaves the camera where it is).
 */
class LocationResultCallback(
    private val kind: Int,
    private val viewModel: LocationPickerViewModel,
    private val camera: Consumer<CameraTarget>,
) {
    fun onLocation(latLng: LatLngInfo?) {
        if (latLng == null) return
        camera.accept(
            CameraTarget(
                minMarkerSize = viewModel.minMarkerSize,
                maxMarkerSize = viewModel.maxMarkerSize,
                locationDefaultLatLng = latLng,
            ),
        )
    }
}
