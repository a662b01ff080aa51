package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.Serializable

/** Answer to a consumer support request. */
@Serializable
class ConsumerSupportResponse
