package app.order.flow

import app.analytics.AnalyticsEvent

/** The loyalty card popup shown after an order is collected; NULL shows none. */
enum class PopupType { NULL, VOUCHER_EARNED }

/** The analytics event of a loyalty card popup. */
object My2LoyaltyCardPopUpAnalytics {
    fun getEvent(popupType: PopupType, dismissed: Boolean, orderId: String?): AnalyticsEvent = AnalyticsEvent.SCREEN_VOUCHER_EARNED_POPUP
}
