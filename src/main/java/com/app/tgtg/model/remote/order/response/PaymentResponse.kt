package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.Serializable

/** Answer to paying an order. */
@Serializable
class PaymentResponse
