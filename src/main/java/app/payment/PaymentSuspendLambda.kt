package app.payment

import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import kotlinx.coroutines.CoroutineScope
import payments.PaymentMethodUiViewModel

/**
 * Deletes the saved card [method]; [request] names its provider and card. The view model sends
 * the delete for the card's id and reloads the screen once it succeeds.
 */
class PaymentSuspendLambda(
    private val viewModel: PaymentMethodUiViewModel,
    private val request: DeleteCardRequest,
    private val method: SavedPaymentMethod,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = method.id ?: request.identifier ?: return
        viewModel.deletePayment(id)
    }
}
