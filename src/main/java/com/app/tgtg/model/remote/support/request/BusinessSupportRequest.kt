package com.app.tgtg.model.remote.support.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A support request of a store: its message and the uploaded pictures. */
@Serializable
class BusinessSupportRequest(
    @SerialName("message") val message: String? = null,
    @SerialName("file_ids") val fileIds: List<String>? = null,
)
