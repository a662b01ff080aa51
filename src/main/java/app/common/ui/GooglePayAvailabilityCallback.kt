/*
 * Reacts to the result of a Google Pay availability check, picked by kind. Kind 0 forwards the
 * result, payment methods and preferred methods to the payment view model. Any other kind builds
 * and starts a Google Pay component when it is available, or shows a dialog when it is not. The
 * untyped params are cast to what each kind expects.
 */
package app.common.ui

import android.widget.Toast
import app.account.viewmodel.GooglePayEvent
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.common.dialog.CheckoutHost
import app.payment.GooglePayParams
import session.config.DialogBuilder
import com.adyen.checkout.components.core.ComponentAvailableCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.app.tgtg.model.remote.payment.PaymentMethods
import logging.Logger

/**
 * Callback for Google Pay availability check.
 * Consolidates by [kind]:
 * 0 = passes the result to the view model of [AppConstants2].
 * else = starts Google Pay on [PaymentFragment], or shows a dialog when it is not available.
 */
class GooglePayAvailabilityCallback(
    val owner: CheckoutHost,
    val param1: Any?,
    val param2: Any?,
    val kind: Int
) : ComponentAvailableCallback {

    @Suppress("TooGenericExceptionCaught")
    override fun onAvailabilityResult(isAvailable: Boolean, paymentMethod: PaymentMethod) {
        when (kind) {
            0 -> {
                // In this branch the casts run outside any try, so a param of the wrong type
                // throws ClassCastException.
                val fragment = owner as AppConstants2
                // Results that arrive after the payment view model is finished are dropped.
                if (!fragment.paymentViewModel().isFinished) {
                    val paymentMethods = param1 as PaymentMethods
                    val preferredPaymentMethods = param2 as List<String>
                    fragment.paymentViewModel().onGooglePayAvailability(isAvailable, paymentMethods, preferredPaymentMethods)
                }
            }
            else -> {
                if (isAvailable) {
                    // Any exception from the casts, the build or the start is caught here. It is
                    // logged, a toast appears only while the fragment still has a context, and a
                    // checkout failure event is tracked.
                    try {
                        val fragment = owner as PaymentFragment
                        val params = param1 as GooglePayParams
                        fragment.googlePayComponent = GooglePayComponent.PROVIDER.get(
                            params.host,
                            params.paymentMethod,
                            param2 as GooglePayConfiguration,
                            params.callback
                        )
                        // The component is read back from the fragment's field and started only if
                        // that field is non-null.
                        val googlePayComponent = fragment.googlePayComponent
                        googlePayComponent?.startGooglePayScreen(fragment.requireActivity(), 1245)
                    } catch (ex: Exception) {
                        Logger.d(ex)
                        val fragment = owner as PaymentFragment
                        if (fragment.context != null) {
                            Toast.makeText(fragment.requireContext(), R.string.generic_something_wrong_error, Toast.LENGTH_SHORT).show()
                        }
                        // The tracked cause is the availability event name followed by ", ex: "
                        // and the exception message.
                        fragment.authRepository().trackEvent(AnalyticsEvent.DEBUG_CHECKOUT_FAILED, mapOf(Pair(AnalyticsAttribute.CHECKOUT_ERROR_CAUSE, "${GooglePayEvent.GOOGLE_PAY_AVAILABLE}, ex: ${ex.message}")))
                    }
                } else {
                    // When Google Pay is unavailable, a dialog is shown whose title and message
                    // resources are named for a missing Google account.
                    val owner = owner as PaymentFragment
                    owner.showDialog(DialogBuilder().apply {
                        setTitle(R.string.profile_noGoogleAccount_title)
                        setMessage(R.string.profile_noGoogleAccount_message)
                    })
                }
            }
        }
    }
}
