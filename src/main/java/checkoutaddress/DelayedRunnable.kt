package checkoutaddress

import android.view.View

/** A follow-up of the address form, posted after a change: kind 1 closes the state list. */
class DelayedRunnable(private val fragment: XmlCheckoutAddressFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> if (fragment.view != null) fragment.binding.stateList.visibility = View.GONE
        }
    }
}
