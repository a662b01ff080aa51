package app.order.screens

import kotlinx.serialization.Serializable

/** The order page in the order screen's navigation, for one order. */
@Serializable
data class OrderRoute(val orderId: String? = null)
