package locationpicker

import android.content.Context
import android.widget.FrameLayout
import app.map.MapAdapter

/** The location picker's map area; [viewFragment] is the picker it belongs to. */
class LocationPickerView(context: Context, val viewFragment: LocationPickerScreen) : FrameLayout(context) {
    /** The map drawn in this view, set once the map is ready. */
    lateinit var mapAdapter: MapAdapter

    /** True once the map is set up, its camera placed and started. */
    var isMapReady: Boolean = false
}
