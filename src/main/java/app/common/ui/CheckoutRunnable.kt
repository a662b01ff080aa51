/*
 * Runs one of two deferred actions on a checkout bottom sheet, chosen by index: a cancelable
 * dialog about a missing payment provider, or an error message.
 */
package app.common.ui

import android.R
import app.country.AlertDialogBuilder

class CheckoutRunnable(
    val bottomSheet: CheckoutBottomSheet,
    val index: Int
) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                // isAdded is checked first, so requireActivity and requireView, which throw when
                // the fragment is detached, are reached only while it is attached. A finishing
                // activity gets no dialog.
                if (bottomSheet.isAdded && !bottomSheet.requireActivity().isFinishing) {
                    bottomSheet.log("no payment provider installed")
                    val view = AlertDialogBuilder(bottomSheet.requireActivity())
                    view.setTitle(2132018451)
                    view.setMessage(2132018450)
                    view.setPositiveButton(R.string.ok)
                    view.cancelable = true
                    view.setAnchorView(bottomSheet.requireView())
                    view.show()
                }
            }
            else -> {
                if (bottomSheet.isAdded) {
                    bottomSheet.showError(2132018767, 2132018766)
                }
            }
        }
    }
}
