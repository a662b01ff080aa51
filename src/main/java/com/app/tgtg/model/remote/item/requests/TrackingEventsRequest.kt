package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

/** Tracking events of the signed-in user. */
@Serializable
class TrackingEventsRequest
