package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

/** Pays an order. */
@Serializable
class CreateMultiPaymentRequest
