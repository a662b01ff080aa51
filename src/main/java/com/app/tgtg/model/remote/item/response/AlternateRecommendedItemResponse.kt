package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

/** An item recommended in place of a sold-out one. */
@Serializable
class AlternateRecommendedItemResponse
