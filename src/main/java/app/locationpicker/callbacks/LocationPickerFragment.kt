package app.locationpicker.callbacks

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.tgtg.R
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import kotlinx.coroutines.launch

/**
 * The location picker's screen: a place search (sent once at least 3 characters are typed, near
 * the kept location when there is one) and the device's own position. A picked location is kept
 * for the user and the activity closes with RESULT_OK.
 */
class LocationPickerFragment : Fragment() {
    private val viewModel: MapViewModel by activityViewModels()

    /** The query of the last search sent. */
    var lastSearch: String? = null

    /** Set while the location can't be changed (the picker then only shows it). */
    var isLocked = false

    /** Opened from a deep link: the activity's "fromDeepLink" extra. */
    val fromDeepLink: Boolean
        get() = activity?.intent?.getBooleanExtra("fromDeepLink", false) ?: false

    fun viewModel(): MapViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_location_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.location_search_input)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = onQueryChanged(s.toString())
        })
        view.findViewById<View>(R.id.location_use_current).setOnClickListener { useCurrentLocation() }
        view.findViewById<View>(R.id.location_gps_button).setOnClickListener { useCurrentLocation() }
        view.findViewById<View>(R.id.location_cancel_button).setOnClickListener { activity?.finish() }
        view.findViewById<View>(R.id.location_select_button).setOnClickListener { useCurrentLocation() }
        // The distance slider starts at the kept search distance and shows its value beside it.
        val distanceText = view.findViewById<TextView>(R.id.location_distance_text)
        val slider = view.findViewById<Slider>(R.id.location_distance_slider)
        slider.value = MapViewModel.getSearchDistanceKm().roundToInt().toFloat().coerceIn(slider.valueFrom, slider.valueTo)
        distanceText.text = formatDistance(slider.value.toInt())
        slider.addOnChangeListener { _, value, _ -> distanceText.text = formatDistance(value.toInt()) }
        view.findViewById<View>(R.id.location_confirm_button).setOnClickListener {
            if (isLocked) return@setOnClickListener
            settings.AppSettings2.searchDistance = slider.value.toDouble()
            if (MapViewModel.getHasLocation()) viewModel.trackLocationPicked(false, viewModel.hasUserSearched)
            finishWithResult()
        }
        viewModel.apiFailedLiveData.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.location_search_failed))
        }
    }

    private fun onQueryChanged(query: String) {
        val count = requireView().findViewById<TextView>(R.id.location_search_count)
        if (query.length < 3) {
            // One or two characters ask for more; an empty field clears the results.
            if (query.isEmpty()) clearSearchResults() else count.visibility = View.VISIBLE
            count.setText(R.string.location_search_too_short)
            return
        }
        count.visibility = View.INVISIBLE
        val request = LocationRequest(query = query)
        if (MapViewModel.getHasLocation()) {
            request.location = LatLngInfo(settings.AppSettings2.latitude, settings.AppSettings2.longitude)
        }
        lastSearch = query
        val progress = requireView().findViewById<ProgressBar>(R.id.location_search_progress)
        progress.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hasUserSearched = true
            viewModel.locationRepository.searchLocation(request)
                .onSuccess { viewModel.mutableLocation.value = it }
                .onFailure { viewModel.mutableStore.value = it }
            progress.visibility = View.GONE
        }
    }

    /** Takes the device's position as the location; says so when there is none. */
    private fun useCurrentLocation() {
        if (isLocked) return
        val location = viewModel.locationManager.currentLocation
        if (location == null) {
            showMessage(getString(R.string.location_not_available))
            return
        }
        viewModel.saveLocation(location)
        viewModel.trackLocationPicked(true, false)
        finishWithResult()
    }

    /** Empties the search results and hides the hint under the field. */
    fun clearSearchResults() {
        val view = view ?: return
        view.findViewById<TextView>(R.id.location_search_count).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.location_search_progress).visibility = View.GONE
    }

    /** The clear cross of the search field was tapped: the query and its results go. */
    fun onClearTapped() {
        view?.findViewById<EditText>(R.id.location_search_input)?.text?.clear()
        lastSearch = null
        clearSearchResults()
    }

    /** Closes the picker, telling the opener that a location was picked. */
    fun finishWithResult() {
        val activity = activity ?: return
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /** A search distance as shown beside the slider, for example "15 km". */
    private fun formatDistance(km: Int): String = getString(R.string.location_distance_km, km)

    private fun showMessage(text: String) {
        val count = view?.findViewById<TextView>(R.id.location_search_count) ?: return
        count.text = text
        count.visibility = View.VISIBLE
    }
}
