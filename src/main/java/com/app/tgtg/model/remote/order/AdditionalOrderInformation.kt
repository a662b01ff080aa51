package com.app.tgtg.model.remote.order

import com.app.tgtg.model.remote.item.DeliveryMethod
import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Order details that only charity and delivered (manufacturer) orders carry. */
@Serializable
data class AdditionalOrderInformation(
    @SerialName("charity_item_description") val charityItemDescription: String? = null,
    @SerialName("manifest_url") val manifestUrl: String? = null,
    @SerialName("name_of_redeemer") val nameOfRedeemer: String? = null,
    @SerialName("pickup_document_has_been_generated") val pickupDocumentHasBeenGenerated: Boolean? = null,
    @SerialName("redeemed_at") val redeemedAt: String? = null,
    @SerialName("track_and_trace_urls") val trackAndTraceUrls: List<String>? = null,
    @SerialName("estimated_delivery") val estimatedDelivery: String? = null,
    @SerialName("delivery_method") val deliveryMethod: DeliveryMethod? = null,
    @SerialName("has_products") val hasProducts: Boolean = false,
    @SerialName("user_address") val userAddress: UserAddress? = null,
)
