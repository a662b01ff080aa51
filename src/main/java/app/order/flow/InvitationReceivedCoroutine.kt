/*
 * Re-reads the status of the view model's current invitation, stores it and starts a follow-up, or
 * flags or reports the failure.
 */
package app.order.flow

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.error.ErrorInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InvitationReceivedCoroutine(
    private val viewModel: OrderViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This overload lets an instance serve directly as a launch block; the scope argument is
     * ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Without a loaded invitation id nothing is fetched and loading stays as it was.
        val id = viewModel.invitationState.value?.id ?: return
        viewModel.loading.value = true
        // On success, loading is not cleared here; only the failure branch resets it.
        viewModel.orderRepository.fetchOrderStatus(id).fold(
            onSuccess = { invitation ->
                viewModel.invitation.value = invitation
                viewModel.viewModelScope.launch { InvitationFollowUpCoroutine(viewModel).invoke() }
            },
            onFailure = { e ->
                if (e is ErrorInfo && e.code == "UNAUTHORIZED") {
                    viewModel.unauthorized.value = true
                    viewModel.trackEvent(AnalyticsEvent.SCREEN_ERROR_INVITATION_RECEIVED, null)
                } else {
                    viewModel.errors.emit(e)
                }
                viewModel.loading.value = false
            },
        )
    }
}
