package com.app.tgtg.model.remote.support.request

import kotlinx.serialization.Serializable

/** A support request of a consumer about an order. */
@Serializable
class ConsumerSupportRequest
