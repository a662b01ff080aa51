/*
 * Treats a finger lifted over the end compound drawable of the search field as a clear tap: it
 * empties the adapter, resets the controller and tells the fragment.
 */
package app.locationpicker.callbacks

import android.view.MotionEvent
import android.view.View
import app.binding.LoyaltyStampsBinding

class ClearDrawableTouchListener(
    val binding: LoyaltyStampsBinding,
    val controller: LocationPickerController,
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        view?.performClick()
        // A release over the end drawable of the field clears the search
        if (event.action == MotionEvent.ACTION_UP &&
            binding.editText.compoundDrawables[2] != null &&
            event.rawX >= binding.editText.right - binding.editText.compoundDrawables[2].bounds.width()
        ) {
            controller.adapter?.clear()
            controller.resetState()
            controller.viewFragment.onClearTapped()
            // Returning true consumes the release; every other touch returns false, so the field
            // still handles it.
            return true
        }
        return false
    }
}
