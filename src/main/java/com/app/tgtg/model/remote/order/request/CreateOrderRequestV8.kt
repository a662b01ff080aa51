package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

/** Reserves an item. */
@Serializable
class CreateOrderRequestV8
