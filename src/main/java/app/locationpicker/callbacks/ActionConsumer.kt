/*
 * Dispatches one callback value to one of several UI reactions chosen by mode, casting owner and
 * extra to the types that mode expects, so each instance must be built with a matching owner and
 * extra or the casts throw ClassCastException. Mode 0 reacts to location search text by starting a
 * search or resetting the field, mode 1 saves a picked location and forwards it, and mode 2 fades
 * in an image. Modes 3 and 5 update a single-choice adapter, mode 4 toggles a toolbar action as
 * names are edited, and any other mode reacts to hidden-stores text input.
 */
package app.locationpicker.callbacks

import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.lifecycle.viewModelScope
import app.binding.ActionToolbarBinding
import app.binding.EditDataBinding
import app.binding.HiddenStoresBinding
import app.binding.LoyaltyStampsBinding
import app.common.DimensionUtils
import app.order.ui2.OrderItemView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import db.CoroutineLauncher
import editdata.DataType
import profile.DietaryAdapter
import profile.GenderAdapter
import profile.PreferenceMapping
import app.map.LocationResult
import settings.FeatureFlags
import app.common.ContextUtils

class ActionConsumer(
    val mode: Int,
    val owner: Any?,
    val extra: Any?
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (mode) {
            0 -> {
                val controller = owner as LocationPickerController
                val contentBinding = extra as LoyaltyStampsBinding
                val editable = value as Editable
                // A search starts only when the bottom sheet state is 3 and the text has at least
                // three characters, so "ab" falls to the else branch while "abc" starts a query.
                if (controller.bottomSheet?.state == 3 && editable.length > 2) {
                    val fragment = controller.viewFragment
                    val rawQuery = editable.toString()
                    val viewModel = fragment.viewModel()
                    fragment.viewModel()
                    val info = LatLngInfo(FeatureFlags.latitude(), FeatureFlags.longitude())
                    val requestBody = LocationRequest()
                    // The stored coordinates are attached only when both are non-zero, so a query
                    // with a latitude or longitude of exactly 0.0 goes out without a location.
                    if (info.latitude != 0.0 && info.longitude != 0.0) {
                        requestBody.location = info
                    }
                    requestBody.query = rawQuery
                    // The search runs on the view model's scope, and lastSearch is recorded right
                    // after the launch rather than when results arrive.
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SearchLocationCoroutine(viewModel, requestBody, null), 3)
                    fragment.lastSearch = rawQuery
                    (contentBinding.progressBar as ProgressBar).visibility = View.GONE
                    (contentBinding.countText as TextView).visibility = View.INVISIBLE
                    val editText = contentBinding.editText as EditText
                    // The right padding is 10dp while the cross icon fills the end drawable slot,
                    // and the else branch restores 30dp.
                    editText.setPadding(editText.paddingLeft, editText.paddingTop, DimensionUtils.dpToPx(10), editText.paddingBottom)
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextUtils.getDrawable(controller.context, R.drawable.ic_search_bar_location),
                        null,
                        ContextUtils.getDrawable(controller.context, R.drawable.ic_cross),
                        null
                    )
                    // This touch listener goes with the cross drawable, and the else branch
                    // removes both together.
                    editText.setOnTouchListener(ClearDrawableTouchListener(contentBinding, controller))
                } else {
                    val editText = contentBinding.editText as EditText
                    editText.setPadding(editText.paddingLeft, editText.paddingTop, DimensionUtils.dpToPx(30), editText.paddingBottom)
                    // The start icon depends on the sheet state: the search icon for state 3 and
                    // the adjust-location icon for any other state.
                    if (controller.bottomSheet?.state == 3) {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            ContextUtils.getDrawable(controller.context, R.drawable.ic_search_bar_location),
                            null,
                            null,
                            null
                        )
                    } else {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            ContextUtils.getDrawable(controller.context, R.drawable.ic_adjust_location),
                            null,
                            null,
                            null
                        )
                    }
                    editText.setOnTouchListener(null)
                    // Short or non-search input drops the old suggestions and always hides the
                    // spinner.
                    controller.suggestionAdapter?.clear()
                    (contentBinding.progressBar as ProgressBar).visibility = View.GONE
                    val textView = contentBinding.countText
                    // In state 3, one or two characters show the count hint, and an empty field
                    // clears the fragment's results and hides the hint; in any other state the
                    // hint is left as it is.
                    if (controller.bottomSheet?.state == 3 && editable.length < 3 && editable.toString().length > 0) {
                        (textView as TextView).visibility = View.VISIBLE
                    } else if (controller.bottomSheet?.state == 3) {
                        controller.viewFragment.clearSearchResults()
                        (textView as TextView).visibility = View.INVISIBLE
                    }
                }
            }
            1 -> {
                val viewModel = owner as MapViewModel
                val consumer = extra as Consumer<Any?>
                val locationResult = value as LatLngInfo
                // The location is saved before the result is forwarded, so the receiving consumer
                // runs after the save call.
                viewModel.saveLocation(locationResult)
                consumer.accept(LocationResult(locationResult))
            }
            2 -> {
                val itemView = owner as OrderItemView
                val drawable = extra as Drawable
                itemView.binding.imageView.setImageDrawable(drawable)
                // Only the target alpha is set, so the fade starts from whatever alpha the image
                // view already has.
                itemView.binding.imageView.animate().alpha(1.0f)
            }
            3 -> {
                val adapter = owner as DietaryAdapter
                val option = extra as DietaryPreferences
                adapter.selected = option
                // The whole list is refreshed so the previously selected row is redrawn too, and
                // only then is the listener given the new choice.
                adapter.notifyDataSetChanged()
                adapter.onSelectionChanged.invoke(option)
            }
            4 -> {
                val binding = owner as EditDataBinding
                val activity = extra as EditDataActivity
                binding.errorText.visibility = View.GONE
                val label = (binding.toolbar as ActionToolbarBinding).ibAction
                val firstName = (binding.firstNameInput as EditText).text.toString()
                val originalFirstName = activity.viewModel().originalFirstName
                val lastName = (binding.lastNameInput as EditText).text.toString()
                val originalLastName = activity.viewModel().originalLastName
                val action = activity.viewModel().savedState.get("DATA") as DataType?
                val index = if (action == null) -1 else PreferenceMapping.switchIndex(action)
                // Index 1 shows the action whenever the first name differs from the original, even
                // if it is blank; index 3 needs both names non-blank and at least one changed; any
                // other index needs a non-blank, changed first name. For example, an unchanged
                // first name "Ann" with an edited last name shows the action only for index 3.
                val visibility = when (index) {
                    1 -> if (firstName == originalFirstName) View.GONE else View.VISIBLE
                    3 -> if (DimensionUtils.isBlank(firstName) || DimensionUtils.isBlank(lastName) || (firstName == originalFirstName && lastName == originalLastName)) View.GONE else View.VISIBLE
                    else -> if (DimensionUtils.isBlank(firstName) || firstName == originalFirstName) View.GONE else View.VISIBLE
                }
                label.visibility = visibility
            }
            5 -> {
                val adapter = owner as GenderAdapter
                val option = extra as UserGender
                adapter.selected = option
                adapter.notifyDataSetChanged()
                adapter.onSelectionChanged.invoke(option)
            }
            else -> {
                val binding = owner as HiddenStoresBinding
                val activity = extra as HiddenStoresActivity
                val editable = value as Editable
                (binding.submitButton as Button).isEnabled = editable.length > 0
                activity.binding.emptyView.visibility = View.GONE
            }
        }
    }
}
