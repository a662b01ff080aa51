package com.app.tgtg.model.remote.brief

import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.UserId
import com.app.tgtg.model.remote.order.Order
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An order in short, for the order popups of the main screen. */
@Serializable
data class BriefOrder(
    @SerialName("order_id") val orderId: OrderId,
    @SerialName("user_id") val userId: UserId? = null,
    @SerialName("order_type") val orderType: com.app.tgtg.model.remote.order.OrderType? = null,
    @SerialName("store_info") val briefStoreInfo: BriefStoreInfo? = null,
) {
    companion object {
        /** The short form of [order], for the user [userId]. */
        fun orderToBriefOrder(userId: UserId?, order: Order): BriefOrder = BriefOrder(order.orderId, userId, order.orderType, BriefStoreInfo(order.storeId, order.storeName, order.storeTimeZone))
    }
}
