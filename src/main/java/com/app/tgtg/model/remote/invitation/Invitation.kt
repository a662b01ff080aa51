package com.app.tgtg.model.remote.invitation

import com.app.tgtg.model.remote.OrderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An invitation to collect an order in the user's place. */
@Serializable
data class Invitation(
    val id: String,
    val state: InvitationState = InvitationState.PENDING,
    @SerialName("external_id") val externalId: String? = null,
    @get:JvmName("getRelatedEntityId_reIZeYA") @SerialName("related_entity_id") val relatedEntityId: OrderId? = null,
)
