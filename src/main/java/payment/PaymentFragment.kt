package payment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.ui.LifecycleCallback
import com.adyen.checkout.components.core.action.Action
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload

/**
 * The payment sheet of a checkout, shown under the tag "PaymentFragment". The provider's payment
 * components are not part of this build, so the sheet takes no payment: it says so, and the
 * provider's actions, redirects and results that reach it are kept but complete nothing.
 */
open class PaymentFragment : DialogFragment() {
    /** The last provider action handed to the sheet, with its provider. */
    var pendingAction: Action? = null
        private set
    var pendingProvider: PaymentProvider? = null
        private set

    /** Told when the sheet closes. */
    var onCloseCheckout: LifecycleCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            setText(R.string.orders_payment_unavailable)
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCloseCheckout?.onComplete()
    }

    /** A step the payment provider asks for; nothing can run it here, so it is only kept. */
    fun handlePaymentAction(provider: PaymentProvider, action: Action?, payload: SatispayPayload?) {
        pendingProvider = provider
        pendingAction = action
    }

    fun handleAction(provider: PaymentProvider, action: Action?, payload: SatispayPayload?) =
        handlePaymentAction(provider, action, payload)

    /** The return from a provider's redirect: with no payment under way the sheet closes. */
    fun handleNewIntent(intent: Intent) {
        if (isAdded) dismissAllowingStateLoss()
    }

    fun onNewPaymentIntent(intent: Intent) = handleNewIntent(intent)

    /** The result of a provider's screen: with no payment under way the sheet closes. */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        if (isAdded) dismissAllowingStateLoss()
    }

    fun onPaymentActivityResult(resultCode: Int, data: Intent?) = handleActivityResult(resultCode, data)
}
