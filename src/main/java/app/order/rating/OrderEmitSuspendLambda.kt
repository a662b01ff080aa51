/*
 * Suspending function object whose every invocation emits one Unit into the held view model's
 * eventChannel.
 */
package app.order.rating

import kotlinx.coroutines.CoroutineScope

internal class OrderEmitSuspendLambda(
    private val viewModel: OrderRatingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(Unit)
    }
}
