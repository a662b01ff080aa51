package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

/** Data to start a Satispay payment. */
@Serializable
class SatispayPayload
