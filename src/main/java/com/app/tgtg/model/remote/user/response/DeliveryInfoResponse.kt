package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** Delivery information of an item. */
@Serializable
class DeliveryInfoResponse
