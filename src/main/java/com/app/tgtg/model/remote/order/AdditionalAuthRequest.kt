package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** Data of an extra payment authorization step. */
@Serializable
class AdditionalAuthRequest
