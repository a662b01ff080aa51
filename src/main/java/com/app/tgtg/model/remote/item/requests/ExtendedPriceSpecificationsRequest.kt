package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

/** Asks for the price breakdown of an item. */
@Serializable
class ExtendedPriceSpecificationsRequest
