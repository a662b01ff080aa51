/*
 * Performs location picker actions chosen by action code, working through the host controller and
 * its fragment. Code 0 confirms the map's camera position as the chosen location and leaves the
 * screen, and codes 1 and 2 show or hide the result list. Code 3 updates the search field while a
 * query is pending, code 4 cancels searching, and any other code runs the current-location flow.
 */
package app.locationpicker.callbacks

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.util.Consumer
import app.binding.LoyaltyStampsBinding
import app.common.DimensionUtils
import app.login.model.AppSession
import com.app.tgtg.R
import com.app.tgtg.model.remote.UserId
import com.app.tgtg.model.remote.item.LatLngInfo
import app.common.ContextColors
import gmaps.GoogleMapAdapter
import maps.LatLngPoint
import settings.AppSettings2
import settings.FeatureFlags
import app.common.ContextUtils

class MapViewActions(
    val host: LocationPickerController,
    val action: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (action) {
            0 -> {
                // Nothing happens until the map is ready, because the camera position is read from
                // it below.
                if (host.mapReady) {
                    val locationManager = AppSession.locationManager()
                    val cameraTarget = (host.mapAdapter as GoogleMapAdapter).map.cameraPosition.target
                    locationManager.setLocation(LatLngPoint(cameraTarget.latitude, cameraTarget.longitude))
                    val zoom = host.zoomValue
                    if (zoom != null) {
                        FeatureFlags.setZoom(zoom)
                    }
                    val fragment = host.viewFragment
                    val target = (host.mapAdapter as GoogleMapAdapter).map.cameraPosition.target
                    val info = LatLngInfo(target.latitude, target.longitude)
                    // When the fragment is neither busy nor locked and the selected mode is "Your
                    // location", the screen finishes with that result and skips saving the zoom
                    // level and the selected point.
                    if (!fragment.isBusy && !fragment.isLocked) {
                        fragment.viewModel()
                        if (FeatureFlags.selectedMode() == "Your location") {
                            fragment.finishWithResult()
                            return
                        }
                    }
                    fragment.viewModel()
                    val zoomLevel = fragment.view.getZoomLevel()
                    val editor = AppSettings2.usersettings.edit()
                    // The user id is loaded from settings only when it is not already set; if none
                    // is stored it stays null, and string templating then makes the key
                    // "null_zoomlvl".
                    if (AppSettings2.currentUserId == null) {
                        val storedUserId = AppSettings2.settings.getString("currentUserId", null)
                        AppSettings2.currentUserId = if (storedUserId != null) UserId(storedUserId) else null
                    }
                    editor.putFloat("${AppSettings2.currentUserId}_zoomlvl", zoomLevel).apply()
                    fragment.viewModel()
                    // From here the map target becomes the selected location: the mode switches to
                    // "Selected location", and the point is saved and then confirmed with the
                    // fragment's lock state.
                    FeatureFlags.setSearchMode("Selected location")
                    fragment.viewModel().saveLocation(info)
                    fragment.viewModel().confirmLocation(false, fragment.isLocked)
                    // A picker opened from a deep link goes on to the deep link or discover
                    // screen, and otherwise the activity just closes.
                    if (fragment.fromDeepLink) {
                        fragment.appHelpers().openDeepLinkOrDiscover(fragment.requireActivity())
                    } else {
                        fragment.appHelpers().closeActivity(fragment.requireActivity())
                    }
                    fragment.view.collapseSheet()
                }
            }
            1 -> {
                (host.binding.contentBinding as LoyaltyStampsBinding).listContainer.visibility = View.VISIBLE
            }
            2 -> {
                (host.binding.contentBinding as LoyaltyStampsBinding).listContainer.visibility = View.GONE
            }
            3 -> {
                val editable = value as Editable
                ((host.binding.contentBinding as LoyaltyStampsBinding).progressBar as ProgressBar).visibility = View.VISIBLE
                val state = host.bottomSheet?.state
                val editText = (host.binding.contentBinding as LoyaltyStampsBinding).editText as EditText
                val textView = (host.binding.contentBinding as LoyaltyStampsBinding).countText as TextView
                if (state == 3 && editable.toString().isEmpty()) {
                    textView.visibility = View.INVISIBLE
                }
                if (host.bottomSheet?.state == 3) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextUtils.getDrawable(host.context, R.drawable.ic_search_bar_location),
                        null,
                        null,
                        null
                    )
                } else {
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextUtils.getDrawable(host.context, R.drawable.ic_adjust_location),
                        null,
                        null,
                        null
                    )
                }
            }
            4 -> {
                // The keyboard is hidden before the search is reset and the sheet collapses.
                DimensionUtils.hideKeyboard(host.searchField)
                host.resetSearch()
                host.collapseSheet()
            }
            else -> {
                val fragment = host.viewFragment
                // Each call runs only one step: a missing fine-location permission is requested
                // first, then disabled location services are asked to turn on, and the fragment
                // finishes with the current location only when both are in place. For example,
                // with permission granted but location off, a call only prompts to enable
                // location.
                if (ContextColors.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    fragment.requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), 1)
                } else if (!fragment.locationManager.isEnabled()) {
                    fragment.locationManager.requestEnable(fragment.requireActivity())
                } else {
                    fragment.finishWithResult()
                }
            }
        }
    }
}
