package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.Serializable

/** The payment methods for an item. */
@Serializable
class PaymentMethodsResponse
