package app.checkout

import app.account.viewmodel.AuthRepository
import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.coroutines.CoroutineScope

/** The coroutine that makes [method] the checkout's chosen way to pay, on [viewModel]. */
fun PaymentMethodSelection(viewModel: AuthRepository, method: PaymentMethods): suspend CoroutineScope.() -> Unit = {
    viewModel.selectedMethod.value = method
}
