package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** The state of a payment. */
@Serializable
class Payments
