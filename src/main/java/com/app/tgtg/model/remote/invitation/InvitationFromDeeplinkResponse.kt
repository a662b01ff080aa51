package com.app.tgtg.model.remote.invitation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An invitation opened from a link, with what the invited user needs to know of the order. */
@Serializable
data class InvitationFromDeeplinkResponse(
    val invitation: Invitation,
    @SerialName("order_data_for_invitation") val orderDataForInvitation: OrderDataForInvitation? = null,
)
