package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

/** Tells whether the user would buy the item again. */
@Serializable
class WouldBuyAgainRequest
