package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to a consumer support request: the request's id. */
@Serializable
class ConsumerSupportResponse(
    @SerialName("support_request_id") val supportRequestId: String? = null,
)
