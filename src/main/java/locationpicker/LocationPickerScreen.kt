package locationpicker

import android.view.View
import android.widget.TextView
import camera.CameraTarget
import com.app.tgtg.R

/**
 * The location picker as its map reaches it: its [viewModel], its buttons ([view]) and whether the
 * user may change the location ([isReadOnly]); [cameraTarget] is where the map's camera was sent.
 */
class LocationPickerScreen(
    val viewModel: LocationPickerViewModel,
    val view: LocationPickerButtons,
    val isReadOnly: Boolean = false,
) {
    var cameraTarget: CameraTarget? = null
        private set

    fun moveCamera(target: CameraTarget) {
        cameraTarget = target
    }
}

/** The views of the picker's location buttons. */
class LocationButtonsBinding(val root: View) {
    val locationButton: View = root.findViewById(R.id.location_button)
    val locationButtonIcon: View = root.findViewById(R.id.location_button_icon)
    val useMarkedLocationButton: TextView = root.findViewById(R.id.use_marked_location_button)
}

/** The picker's buttons: "my location" and "use the marked location". */
class LocationPickerButtons(val binding: LocationButtonsBinding) {
    fun setUseMarkedLocationVisible(visible: Boolean) {
        binding.useMarkedLocationButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the location button and its icon. */
    fun setupLocationButton() {
        binding.locationButton.visibility = View.VISIBLE
        binding.locationButtonIcon.visibility = View.VISIBLE
    }

    fun setTextOnBtnUseMarkedLocation(textRes: Int) {
        binding.useMarkedLocationButton.setText(textRes)
        setUseMarkedLocationVisible(true)
    }
}
