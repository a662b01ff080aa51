package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

/** Asks for a page of past orders by month. */
@Serializable
class ListOrdersRequest
