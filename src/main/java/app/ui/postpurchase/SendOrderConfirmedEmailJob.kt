/*
 * Asks the view model's API service to send the confirmation e-mail for one order, then passes any
 * error to onError or records the accepted event and calls onSuccess.
 */
package app.ui.postpurchase

import Cc.p_2
import app.analytics.AnalyticsEvent
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest

suspend fun SendOrderConfirmedEmailJob(
    viewModel: OrderConfirmedViewModel,
    orderId: String?,
    email: String,
    onSuccess: () -> Unit,
    onError: (Throwable) -> Unit,
) {
    val id = orderId
    val result = viewModel.apiService.sendOrderConfirmedEmail(id, OrderConfirmedEmailRequest(email))

    val cError = p_2.a(result)
    if (cError != null) {
        onError(cError)
        // Returning here means a failure is never tracked as accepted.
        return
    }

    viewModel.eventTrackingManager.trackEvent(AnalyticsEvent.ACTION_EMAIL_POST_PURCHASE_ACCEPTED)
    onSuccess()
}
