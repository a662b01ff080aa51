package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Asks for the delivery information of an item. */
@Serializable
class DeliveryInfoRequest
