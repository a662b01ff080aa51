package app.order.flow

import com.app.tgtg.model.remote.order.Order
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Confirms the pickup interval of an invitation order: the whole order is read again. */
class ConfirmOrderCoroutine(
    private val viewModel: OrderViewModel,
    private val order: Order,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.confirmOrder(order)
    }
}
