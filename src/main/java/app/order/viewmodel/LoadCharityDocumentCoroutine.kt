/*
 * Fetches the charity pickup document on DispatcherHolder.dispatcher and writes its url into the
 * caller's holder, or null when the fetch fails.
 */
package app.order.viewmodel

import app.coroutines.DispatcherHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

internal suspend fun OrderViewModel.LoadCharityDocumentCoroutine(
    result: Ref.ObjectRef<String?>,
    orderId: String
) {
    val document = withContext(DispatcherHolder.dispatcher) {
        orderRepository.fetchCharityPickupDocument(orderId).getOrNull()
    }
    result.element = document?.charityPickupDocumentUrl
}
