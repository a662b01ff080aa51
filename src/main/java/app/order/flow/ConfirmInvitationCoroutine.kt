/*
 * A coroutine body that passes an invitation opened from a link to the order view model, which
 * does the accepting.
 */
package app.order.flow

import com.app.tgtg.model.remote.invitation.Invitation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Accepts an invitation opened from a link. */
class ConfirmInvitationCoroutine(
    private val viewModel: OrderViewModel,
    private val invitation: Invitation,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the view model's call returns.
        viewModel.confirmInvitation(invitation)
    }
}
