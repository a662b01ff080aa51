package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** Answer to redeeming an order at the store. */
@Serializable
class RedeemResponse
