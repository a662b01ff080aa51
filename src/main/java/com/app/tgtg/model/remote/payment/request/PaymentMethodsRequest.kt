package com.app.tgtg.model.remote.payment.request

import kotlinx.serialization.Serializable

/** Asks for the payment methods for an item. */
@Serializable
class PaymentMethodsRequest
