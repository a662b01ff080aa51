package app.common.ui

import app.account.viewmodel.AuthRepository

/**
 * Collects the abort state of [viewModel] into [fragment].
 */
class AbortStateObserver(
    val viewModel: AuthRepository,
    val fragment: AppConstants2
) {
    suspend fun observe() {
        // Suspends for as long as the flow emits; kind 0 selects abort handling.
        viewModel.abortState.collect(StateCollector(fragment, 0))
    }
}
