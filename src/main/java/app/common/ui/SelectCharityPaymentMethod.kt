/*
 * Filters the view model's payment methods down to charity entries, picks one through a helper,
 * and launches the selection in the view model scope. When nothing is picked, nothing happens.
 */
package app.common.ui

import androidx.lifecycle.viewModelScope
import app.checkout.PaymentMethodSelection
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import kotlinx.coroutines.launch

// Selects the charity payment method, leaving out fake-door entries.
internal fun selectCharityPaymentMethod(screen: CheckoutBottomSheet) {
    // An empty list, or one without a matching entry, leads to a null pick below.
    val list = screen.viewModel.paymentMethods.value.filter { methods ->
        methods.paymentProvider == PaymentProvider.CHARITY && methods.paymentType != PaymentType.FAKE_DOOR
    }
    // The result is cast to a nullable PaymentMethods, so a null skips the selection.
    val methods = Dc.N_2.J(list) as PaymentMethods?
    if (methods != null) {
        val viewModel = screen.viewModel
        viewModel.viewModelScope.launch(block = PaymentMethodSelection(viewModel, methods))
    }
}
