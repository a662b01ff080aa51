package app.order.ui

import android.view.View

/** A view click that runs [function]; kind 1: the redeem sheet's close button dismisses the sheet. */
class FunctionCallback(private val kind: Int, private val function: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            1 -> function()
        }
    }
}
