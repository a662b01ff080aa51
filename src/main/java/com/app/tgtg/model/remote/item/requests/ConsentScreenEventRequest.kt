package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

/** Tracking events sent before the user has consented, without authorization. */
@Serializable
class ConsentScreenEventRequest
