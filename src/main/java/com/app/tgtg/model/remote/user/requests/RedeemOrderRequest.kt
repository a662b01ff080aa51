package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Redeems an order at the store. */
@Serializable
class RedeemOrderRequest
