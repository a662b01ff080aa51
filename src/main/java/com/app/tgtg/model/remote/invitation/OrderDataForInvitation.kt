package com.app.tgtg.model.remote.invitation

import com.app.tgtg.model.remote.brief.BriefItemInfo
import com.app.tgtg.model.remote.brief.BriefStoreInfo
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.order.OrderType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The order an invitation is for, as the invited user sees it. */
@Serializable
data class OrderDataForInvitation(
    @SerialName("store_info") val storeInfo: BriefStoreInfo,
    @SerialName("item_info") val itemInfo: BriefItemInfo,
    @SerialName("pickup_interval") val pickupInterval: PickupInterval? = null,
    val quantity: Int = 0,
    @SerialName("order_type") val orderType: OrderType? = null,
)
