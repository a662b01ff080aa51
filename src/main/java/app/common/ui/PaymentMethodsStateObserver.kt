package app.common.ui

import app.account.viewmodel.AuthRepository

/**
 * Collects the payment methods state of [viewModel] into [fragment].
 */
class PaymentMethodsStateObserver(
    val viewModel: AuthRepository,
    val fragment: AppConstants2
) {
    suspend fun observe() {
        // Suspends for as long as the flow emits; kind 1 selects payment methods.
        viewModel.paymentMethodsState.collect(StateCollector(fragment, 1))
    }
}
