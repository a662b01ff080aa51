package flashsaleitem

import androidx.activity.OnBackPressedCallback
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity

/**
 * Back on the flash-sale item screen: an open payment sheet is closed first, otherwise the screen
 * finishes with its exit transition.
 */
class CheckoutCallbacks(private val activity: SeltaRiaItemActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val payment = activity.supportFragmentManager.findFragmentByTag("PaymentFragment")
        if (payment != null && payment.isAdded) {
            activity.dismissPaymentFragment()
        } else {
            activity.finishAfterTransition()
        }
    }
}
