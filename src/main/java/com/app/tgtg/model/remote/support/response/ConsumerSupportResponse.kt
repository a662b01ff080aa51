package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to a consumer support request: the request's id, and the refund offered for it, if any. */
@Serializable
class ConsumerSupportResponse(
    @SerialName("support_request_id") val supportRequestId: String? = null,
    /** The refund page's text (AutoRefundActivity's "offerText"). */
    @SerialName("refund_offer") val refundOffer: String? = null,
)
