package app.common.ui

import android.view.View
import app.common.dialog.ActionDialog
import app.common.dialog.BottomSheetCallback
import app.common.dialog.CheckoutHost
import app.country.CancellableDialog
import app.locationpicker.callbacks.LocationPickerController

/**
 * Bottom sheet callback. Consolidates by [kind]:
 * 0 = puts the sheet of [AppConstants2] back into state 3.
 * 1 = turns off both [LocationPickerController] flags on states 4 and 6.
 * 2 = cancels [CancellableDialog] on state 5.
 * 3 = cancels [ActionDialog] on state 5.
 * else = notifies [CheckoutHost] on state 5.
 */
class SheetCallback(
    val owner: Any,
    val kind: Int
) : BottomSheetCallback() {

    /**
     * Only kind 0 reacts when the sheet is shown.
     */
    override fun onSheetShown(sheet: View?) {
        when (kind) {
            0 -> {
                (owner as AppConstants2).bottomSheetBehavior?.setState(3)
            }
            else -> {}
        }
    }

    override fun onSheetStateChanged(newState: Int, sheet: View?) {
        when (kind) {
            0 -> {
                // Whenever state 1 is reported the sheet is put back into state 3, so kind 0
                // cannot leave state 3.
                if (1 == newState) {
                    (owner as AppConstants2).bottomSheetBehavior?.setState(3)
                }
            }
            // Both flags are cleared together on states 6 and 4; other states change nothing.
            1 -> when (newState) {
                6, 4 -> {
                    val controller = owner as LocationPickerController
                    controller.setExpanded(false)
                    controller.setEditing(false)
                }
                else -> {}
            }
            // Kinds 2 and 3 cancel only on state 5.
            2 -> if (newState == 5) (owner as CancellableDialog).cancel()
            3 -> if (newState == 5) (owner as ActionDialog).cancel()
            else -> if (newState == 5) (owner as CheckoutHost).onSheetHidden()
        }
    }
}
