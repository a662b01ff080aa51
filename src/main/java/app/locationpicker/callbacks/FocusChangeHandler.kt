/*
 * Handles focus changes for three unrelated screens and picks a branch by actionType, casting host
 * and payload to the types that branch expects. Branch 0 switches the location search field
 * between a focused layout and an idle layout. The focused layout is start-aligned, shows the
 * footer and has a left arrow; the idle layout is centered with a right arrow. Branch 1 shows the
 * soft keyboard for a view held in a Ref. Every other actionType marks a search-and-filter view
 * active and toggles its clear button.
 */
package app.locationpicker.callbacks

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding.LoyaltyStampsBinding
import com.app.tgtg.customview.SearchAndFilterView as SearchFilterBinding
import app.common.ContextUtils
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.customview.SearchAndFilterView
import kotlin.jvm.internal.Ref

class FocusChangeHandler(
    val host: KeyEvent.Callback,
    val payload: Any,
    val actionType: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (actionType) {
            0 -> {
                // Pairing this actionType with any other host or payload type throws
                // ClassCastException.
                val controller = host as LocationPickerController
                val binding = payload as LoyaltyStampsBinding
                if (hasFocus) {
                    controller.onSearchFocused()
                    binding.editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    // Using the field's total left padding lines up countText with where the text
                    // begins after the left drawable.
                    binding.countText.setPadding(
                        binding.editText.totalPaddingLeft,
                        0,
                        0,
                        0
                    )
                    binding.footerText.visibility = View.VISIBLE
                    binding.editText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextUtils.getDrawableCompat(controller.context, R.drawable.ic_arrow_left),
                        null,
                        null,
                        null,
                    )
                } else {
                    // Losing focus calls no controller method and leaves the countText padding set
                    // on focus in place.
                    binding.footerText.visibility = View.GONE
                    binding.editText.gravity = Gravity.CENTER
                    binding.editText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextUtils.getDrawableCompat(controller.context, R.drawable.ic_arrow_right),
                        null,
                        null,
                        null,
                    )
                }
            }


            1 -> {
                val context = host as CharityOrderActivity
                // The view is read from the ref when focus arrives, so it sees the element as it
                // stands at that moment, not when the listener was built.
                val ref = payload as Ref.ObjectRef<*>
                if (hasFocus) {
                    val systemService =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    systemService.showSoftInput(
                        ref.element as View, InputMethodManager.SHOW_IMPLICIT
                    )
                }
            }

            else -> {
                val searchView = host as SearchAndFilterView
                val binding = payload as SearchFilterBinding
                // Only gaining focus calls setSearchActive; losing focus never sets it back to
                // false.
                if (hasFocus) {
                    searchView.setSearchActive(true)
                }
                // The clear button is only shown while the search field has focus
                binding.clearSearchButton.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        }
    }
}
