package payment

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.viewmodel.AuthRepository
import app.common.ui.LifecycleCallback
import app.country.AlertDialogBuilder
import com.adyen.checkout.components.core.action.Action
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.SatispayPayload
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The payment sheet of a checkout, shown under the tag "PaymentFragment". Its arguments (made by
 * AppHelpers) carry the chosen method ("selectedPaymentMethod"), the item ("itemId") and whether
 * it is a donation ("isDonation"). It pays the order that the checkout reserved (in the screen's
 * [paymentViewModel]): a paid order goes on to the after-purchase steps (PostPurchaseActivity); a
 * payment that does not go through aborts the order, which gives its bags back, and the payment's
 * failure is shown; backing out of the sheet aborts the order too. The provider's actions,
 * redirects and results that reach it are kept.
 */
open class PaymentFragment : DialogFragment() {
    /** The last provider action handed to the sheet, with its provider. */
    var pendingAction: Action? = null
        private set
    var pendingProvider: PaymentProvider? = null
        private set

    /** Told when the sheet closes. */
    var onCloseCheckout: LifecycleCallback? = null

    val paymentViewModel: AuthRepository by activityViewModels()

    private companion object {
        /** The payment under way, kept across a recreation of the sheet. */
        var runningPayment: Deferred<Boolean>? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            setText(R.string.checkout_paying)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val payment = if (savedInstanceState == null) {
            val method = selectedPaymentMethod()
            val vm = paymentViewModel
            vm.viewModelScope.async { vm.pay(method) }.also { runningPayment = it }
        } else runningPayment ?: return
        lifecycleScope.launch {
            if (payment.await()) onPaid() else onPaymentFailed()
        }
    }

    private fun selectedPaymentMethod(): PaymentMethods? =
        if (Build.VERSION.SDK_INT >= 33) requireArguments().getParcelable("selectedPaymentMethod", PaymentMethods::class.java)
        else @Suppress("DEPRECATION") requireArguments().getParcelable("selectedPaymentMethod")

    /** The order is paid: the after-purchase steps open for it. */
    private fun onPaid() {
        val item = paymentViewModel.item()
        val isDonation = requireArguments().getBoolean("isDonation")
        startActivity(
            Intent(requireContext(), PostPurchaseActivity::class.java)
                .putExtra("ITEM_ID", (item?.information?.itemId ?: ItemId("")) as android.os.Parcelable)
                .putExtra("QUANTITY", paymentViewModel.quantity)
                .putExtra("IS_DONATION", isDonation)
                .putExtra("ORDER_ID", paymentViewModel.orderId())
                // The success page shares the item's link, as the item page's share does.
                .putExtra("SHARING_URL", "https://share.shop.example/item/${item?.information?.itemId}/"),
        )
        dismissAllowingStateLoss()
    }

    /** The payment did not go through: the order is aborted and the failure shown. */
    private suspend fun onPaymentFailed() {
        paymentViewModel.abortOrder()
        AlertDialogBuilder(requireActivity()).apply {
            setTitle(R.string.checkout_payment_failed_title)
            setMessage(R.string.checkout_payment_failed_message)
            setPositiveButton(android.R.string.ok)
            show()
        }
        dismissAllowingStateLoss()
    }

    /** The user backed out of the payment: the unpaid order is aborted, which gives its bags back. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The payment runs in the view model's scope: backing out stops it, as closing the sheet
        // did when it ran in the sheet's own scope.
        runningPayment?.cancel()
        paymentViewModel.viewModelScope.launch { paymentViewModel.abortOrder() }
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
