package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

/** Cancels or aborts an order. */
@Serializable
class CancelOrderRequest
