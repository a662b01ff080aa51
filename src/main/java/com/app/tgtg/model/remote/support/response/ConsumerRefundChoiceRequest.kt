package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The consumer's acceptance of a refund: the offer it answers, as the refund page showed it. */
@Serializable
class ConsumerRefundChoiceRequest(@SerialName("refund_offer") val refundOffer: String)
