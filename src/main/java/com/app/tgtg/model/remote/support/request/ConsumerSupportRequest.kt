package com.app.tgtg.model.remote.support.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A support request of a consumer about an order. */
@Serializable
class ConsumerSupportRequest(
    @SerialName("subject") val subject: String? = null,
    @SerialName("message") val message: String? = null,
    @SerialName("order_id") val orderId: String? = null,
    /** The uploaded pictures (SupportPictureUploadResponse.fileIds). */
    @SerialName("file_ids") val fileIds: List<String>? = null,
)
