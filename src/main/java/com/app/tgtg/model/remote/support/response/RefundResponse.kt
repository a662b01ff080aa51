package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.Serializable

/** Answer to a refund choice. */
@Serializable
class RefundResponse
