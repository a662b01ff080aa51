package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.Serializable

/** How a consumer wants to be refunded. */
@Serializable
class ConsumerRefundChoiceRequest
