/*
 * Turns flow emissions into UI reactions on the owning fragment, picked by kind. Kind 0 reads
 * abort results and shows a message only while an abort is pending. Any other kind reads payment
 * method states. It closes the sheet and shows an error alert when no payment methods are
 * available or the user's country is not supported.
 */
package app.common.ui

import app.country.AlertDialogBuilder
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState
import kotlinx.coroutines.flow.FlowCollector

/**
 * State collector for [AppConstants2]. Consolidates by [kind]:
 * 0 = AbortState, handled only while an abort was requested.
 * else = PaymentMethodsState, closes the sheet with an error dialog when no payment is possible.
 */
class StateCollector(
    val owner: AppConstants2,
    val kind: Int
) : FlowCollector<Any?> {
    /**
     * A value of the wrong type for the kind throws at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as AbortState
                // Results that arrive while no abort was requested are ignored. The flag is
                // cleared after any handled state, including ones without a message, so each
                // request gives at most one message.
                if (owner.abortRequested) {
                    when (state) {
                        AbortState.SUCCESS -> owner.showMessage(title = R.string.registration_removeCard_confirmationMessage_title, message = R.string.registration_removeCard_confirmationMessage_information)
                        AbortState.ALREADY_ABORTED -> owner.showMessage(title = R.string.aborting_errorMessage_packageAlreadyAborted, null)
                        AbortState.CANNOT_ABORT_PAID_ORDER -> owner.showMessage(title = R.string.aborting_errorMessage_abortingAPaidOrder, null)
                        else -> {}
                    }
                    owner.abortRequested = false
                }
            }
            else -> {
                // The nullable cast lets a null emission through, and the null branch then does
                // nothing.
                val state = value as PaymentMethodsState?
                when (state) {
                    // Success needs no reaction here.
                    PaymentMethodsState.SUCCESS -> Unit
                    PaymentMethodsState.NO_PAYMENT_METHODS_AVAILABLE -> {
                        // The sheet is dismissed with state loss allowed. Then a non-cancelable
                        // alert with an OK button opens over the activity, rooted at the
                        // fragment's view.
                        owner.dismissAllowingStateLoss()
                        AlertDialogBuilder(owner.requireActivity()).apply {
                            setTitle(R.string.generic_something_wrong_error)
                            setMessage(R.string.error_paymentRestriction_message)
                            setPositiveButton(android.R.string.ok)
                            cancelable = false
                            autoDismiss = true
                            setRootView(owner.requireView())
                            show()
                        }
                    }
                    // This follows the same steps as the branch above; only the message resource
                    // differs, naming a country or region issue.
                    PaymentMethodsState.USER_COUNTRY_NOT_SUPPORTED -> {
                        owner.dismissAllowingStateLoss()
                        AlertDialogBuilder(owner.requireActivity()).apply {
                            setTitle(R.string.generic_something_wrong_error)
                            setMessage(R.string.error_techIssueCountryRegion_message)
                            setPositiveButton(android.R.string.ok)
                            cancelable = false
                            autoDismiss = true
                            setRootView(owner.requireView())
                            show()
                        }
                    }
                    null -> Unit
                }
            }
        }
    }
}
