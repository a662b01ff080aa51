package app.itemlist

import app.common.ui.LifecycleCallback
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

/**
 * The manufacturer item screen's end of a checkout sheet; [kind] names the sheet (0 checkout,
 * 1 resumed payment, 2 redirect, 3 simple). Whichever sheet closes, the buy buttons, switched off
 * while it was open, work again.
 */
class CheckoutCallback(
    private val activity: ManufacturerItemDetailsActivity,
    private val kind: Int,
) : LifecycleCallback {
    override fun onComplete() {
        activity.binding.btnPositiveMnu.isEnabled = true
        activity.binding.btnReserve.isEnabled = true
    }
}
