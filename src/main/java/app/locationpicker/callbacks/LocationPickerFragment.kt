package app.locationpicker.callbacks

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.LocationPickerBinding
import app.common.dialog.ActionDialog
import app.support2.AppHelpers
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.mapService.response.FoundLocation
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import locale.LocaleManager
import settings.AppSettings2
import settings.LocationPreferences

/**
 * The location picker's screen: a place search (sent once at least 3 characters are typed, near
 * the kept location when there is one), the device's own position and the search distance. A
 * picked location is kept for the user and the activity closes with RESULT_OK.
 */
class LocationPickerFragment : Fragment() {
    private val viewModel: MapViewModel by activityViewModels()

    private var binding: LocationPickerBinding? = null
    private var controller: LocationPickerController? = null

    /** The places found by the last search, and the one the user chose. */
    private var found: List<FoundLocation> = emptyList()
    var chosen: FoundLocation? = null

    /** The query of the last search sent. */
    var lastSearch: String? = null

    /** Set while the location can't be changed (the picker then only shows it). */
    var isLocked = false

    /** Opened from a deep link: the activity's "fromDeepLink" extra. */
    val fromDeepLink: Boolean
        get() = activity?.intent?.getBooleanExtra("fromDeepLink", false) ?: false

    fun viewModel(): MapViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding attaches the picker to the parent it is given, so it gets a frame of its own.
        val frame = FrameLayout(inflater.context)
        binding = LocationPickerBinding.inflate(inflater, frame)
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val controller = LocationPickerController(this, binding)
        this.controller = controller
        val content = controller.contentBinding
        val input = content.editText
        input.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_bar_location, 0, 0, 0)
        input.onFocusChangeListener = FocusChangeHandler(controller, content, 0)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = onQueryChanged(s.toString())
        })
        val results = content.eighthStamp as android.widget.ListView
        results.adapter = controller.suggestionAdapter
        results.setOnItemClickListener { _, _, position, _ -> onPlaceChosen(position) }
        viewModel.geoSearchLiveData.observe(viewLifecycleOwner) { response -> showPlaces(response.locations) }
        content.sixthStamp.setOnClickListener { useCurrentLocation() }
        content.thirdStamp.setOnClickListener { useCurrentLocation() }
        binding.selectLocationButton.setOnClickListener { useCurrentLocation() }
        binding.cancelButton.setOnClickListener { activity?.finish() }
        // The distance slider starts at the kept search distance, in the user's unit.
        val imperial = LocaleManager.extractPreferredLocale().shouldUseImperial
        val slider = content.seventhStamp as Slider
        val kept = MapViewModel.getSearchDistanceKm().let { if (imperial) it / 1.609 else it }
        slider.value = kept.roundToInt().toFloat().coerceIn(slider.valueFrom, slider.valueTo)
        content.titleText.text = LocationPickerController.formatSliderValue(slider.value.toInt())
        val sliderListener = SliderValueListener(controller)
        slider.addOnChangeListener { changed, value, _ -> sliderListener.onSliderChanged(changed, value) }
        content.secondStamp.setOnClickListener {
            if (isLocked) return@setOnClickListener
            AppSettings2.searchDistance = slider.value.toDouble().let { if (imperial) it * 1.609 else it }
            chosen?.let { place ->
                LocationPreferences.setLocationName(place.address)
                viewModel.saveLocation(place.location)
            }
            // Discover loads anew for the new location or distance; Browse sees the new location itself.
            MainActivity.refreshDiscover = true
            if (MapViewModel.getHasLocation()) viewModel.trackLocationPicked(false, viewModel.hasUserSearched)
            finishWithResult()
        }
        // The collapsed sheet covers the map's lower part: the marker and the radius circle move up
        // to the middle of the map that stays visible.
        view.doOnLayout { slideMapAbove(controller.bottomSheet?.peekHeight ?: 0) }
        viewModel.apiFailedLiveData.observe(viewLifecycleOwner) {
            content.progressBar.visibility = View.GONE
            showMessage(getString(R.string.location_search_failed))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        controller = null
    }

    private fun onQueryChanged(query: String) {
        val controller = controller ?: return
        val content = controller.contentBinding
        // The chosen place written into the field is not searched again.
        if (query == chosen?.address) return
        chosen = null
        if (query.length < 3) {
            lastSearch = null
            // One or two characters ask for more; an empty field clears the results.
            content.editText.setOnTouchListener(null)
            content.editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_bar_location, 0, 0, 0)
            if (query.isEmpty()) {
                clearSearchResults()
            } else {
                content.countText.setText(R.string.location_search_too_short)
                content.countText.visibility = View.VISIBLE
            }
            return
        }
        content.countText.visibility = View.INVISIBLE
        // The cross at the end of the field clears the search.
        content.editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_bar_location, 0, R.drawable.ic_cross, 0)
        content.editText.setOnTouchListener(ClearDrawableTouchListener(content, controller))
        val request = LocationRequest(query = query)
        if (MapViewModel.getHasLocation()) {
            request.location = LatLngInfo(AppSettings2.latitude, AppSettings2.longitude)
        }
        lastSearch = query
        content.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hasUserSearched = true
            val result = viewModel.locationRepository.searchLocation(request)
            if (lastSearch != query) return@launch
            result
                .onSuccess { viewModel.mutableLocation.value = it }
                .onFailure { viewModel.mutableStore.value = it }
            content.progressBar.visibility = View.GONE
        }
    }

    /** Takes the device's position as the location; says so when there is none. */
    private fun useCurrentLocation() {
        if (isLocked) return
        // Without the permission it is asked for; the answer comes back to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            return
        }
        val location = viewModel.locationManager.currentLocation
        if (location == null) {
            showMessage(getString(R.string.location_not_available))
            return
        }
        LocationPreferences.setLocationName("Your location")
        viewModel.saveLocation(location)
        viewModel.trackLocationPicked(true, false)
        finishWithResult()
    }

    /** Animates the map's bottom padding, with the marker and the circle, to [bottom] pixels. */
    private fun slideMapAbove(bottom: Int) {
        val controller = controller ?: return
        val animator = ValueAnimator.ofInt(controller.mapView.paddingBottom, bottom)
        val markerParams = controller.binding.iconImage.layoutParams as ViewGroup.MarginLayoutParams
        animator.addUpdateListener(PaddingAnimationListener(controller, animator, markerParams))
        animator.setDuration(200L).start()
    }

    /** The places found for the last search, as the result list shows them; none found says so. */
    private fun showPlaces(places: List<FoundLocation>) {
        val controller = controller ?: return
        found = places
        controller.suggestionAdapter?.clear()
        controller.suggestionAdapter?.addAll(places.map { it.address })
        if (places.isEmpty()) showMessage(getString(R.string.location_search_no_results))
    }

    /** A found place was tapped: it shows in the field and "Apply" keeps it. */
    private fun onPlaceChosen(position: Int) {
        val place = found.getOrNull(position) ?: return
        chosen = place
        val content = controller?.contentBinding ?: return
        content.editText.setText(place.address)
        controller?.suggestionAdapter?.clear()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            useCurrentLocation()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationSettingsDialog()
        }
    }

    /** Location is refused for good: a sheet offers the app's settings, where it can be allowed. */
    private fun showLocationSettingsDialog() {
        val controller = controller ?: return
        val dialog = ActionDialog(requireContext(), 0)
        val sheet = LayoutInflater.from(requireContext()).inflate(R.layout.location_settings_sheet, null)
        sheet.findViewById<View>(R.id.location_settings_button).setOnClickListener(LocationSettingsClickListener(controller, dialog))
        dialog.setContentView(sheet)
        dialog.show()
    }

    /** The app's helpers, for opening its settings screen. */
    fun appHelpers(): AppHelpers.Companion = AppHelpers

    /** Empties the search results and hides the hint under the field. */
    fun clearSearchResults() {
        val content = controller?.contentBinding ?: return
        controller?.suggestionAdapter?.clear()
        content.countText.visibility = View.INVISIBLE
        content.progressBar.visibility = View.GONE
    }

    /** The clear cross of the search field was tapped: the query and its results go. */
    fun onClearTapped() {
        lastSearch = null
        clearSearchResults()
    }

    /** Closes the picker, telling the opener that a location was picked. */
    fun finishWithResult() {
        val activity = activity ?: return
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun showMessage(text: String) {
        val content = controller?.contentBinding ?: return
        content.countText.text = text
        content.countText.visibility = View.VISIBLE
    }
}
