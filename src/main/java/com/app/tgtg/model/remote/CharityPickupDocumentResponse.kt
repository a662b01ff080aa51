package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where the pickup document of a charity order can be fetched. */
@Serializable
data class CharityPickupDocumentResponse(
    @SerialName("charity_pickup_document_url") val charityPickupDocumentUrl: String? = null,
)
