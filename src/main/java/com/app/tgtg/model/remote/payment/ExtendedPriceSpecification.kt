package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

/** The price breakdown of an item. */
@Serializable
class ExtendedPriceSpecification
