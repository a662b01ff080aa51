package app.locationpicker.callbacks

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import app.binding.LocationPickerBinding
import app.binding.LoyaltyStampsBinding
import com.app.tgtg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import locale.LocaleManager

/**
 * The location picker's search sheet over its binding: the bottom sheet the search runs in, the
 * list of places found and the state of the search field.
 */
class LocationPickerController(
    val viewFragment: LocationPickerFragment,
    val binding: LocationPickerBinding,
) : KeyEvent.Callback {
    val context: Context
        get() = viewFragment.requireContext()

    /** The picker's content: search field, results, distance slider and buttons. */
    val contentBinding: LoyaltyStampsBinding
        get() = binding.content as LoyaltyStampsBinding

    /** The map's area; its bottom padding is the part the collapsed sheet covers. */
    val mapView: View
        get() = binding.mapContainer

    /** The bottom sheet of the content; a search runs while it is expanded (state 3). */
    val bottomSheet: BottomSheetBehavior<View>? = BottomSheetBehavior.from(contentBinding.root)

    val sheetBehavior: BottomSheetBehavior<View>?
        get() = bottomSheet

    /** The names of the places found, as the result list shows them. */
    val suggestionAdapter: ArrayAdapter<String>? = ArrayAdapter(viewFragment.requireContext(), android.R.layout.simple_list_item_1)

    val adapter: ArrayAdapter<String>?
        get() = suggestionAdapter

    /** The search field gained focus: the sheet opens fully so the results have room. */
    fun onSearchFocused() {
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Empties the search field and puts its icon back, as when the picker opened. */
    fun resetState() {
        val editText: EditText = contentBinding.editText
        editText.setOnTouchListener(null)
        editText.text?.clear()
        editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_bar_location, 0, 0, 0)
        contentBinding.progressBar.visibility = View.GONE
        contentBinding.countText.visibility = View.INVISIBLE
    }

    // The picker's focus listener takes it as the key-event owner of the search field; it handles no keys.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?) = false
    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?) = false
    override fun onKeyUp(keyCode: Int, event: KeyEvent?) = false
    override fun onKeyMultiple(keyCode: Int, count: Int, event: KeyEvent?) = false

    companion object {
        /** A slider value of the search distance as shown beside it, in the user's unit. */
        @JvmStatic
        fun formatSliderValue(value: Int): String =
            if (LocaleManager.extractPreferredLocale().shouldUseImperial) "$value mi" else "$value km"
    }
}
