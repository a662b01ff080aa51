package com.app.tgtg.model.local

import com.app.tgtg.R

/**
 * Reasons a user can pick when rating an order below the top score: text is the label shown,
 * trackingEvent the value sent with the rating and to analytics.
 */
enum class RatingReasons(val text: Int, val trackingEvent: String) {
    CONTENT_NOT_FRESH(R.string.models_reason_content_not_fresh, "Content_Not_Fresh"),
    CONTENT_TOO_LITTLE(R.string.models_reason_content_too_little, "Content_Too_Little"),
    CONTENT_NOT_AS_DESCRIBED(R.string.models_reason_content_not_as_described, "Content_Not_As_Described"),
    STORE_STAFF_UNFRIENDLY(R.string.models_reason_store_staff_unfriendly, "Store_Staff_Unfriendly"),
    STORE_LONG_WAIT(R.string.models_reason_store_long_wait, "Store_Long_Wait"),
    STORE_NOT_READY(R.string.models_reason_store_not_ready, "Store_Not_Ready"),
}

/** The reasons offered about what was in the bag. */
val bagContentReasons: List<RatingReasons> = listOf(
    RatingReasons.CONTENT_NOT_FRESH,
    RatingReasons.CONTENT_TOO_LITTLE,
    RatingReasons.CONTENT_NOT_AS_DESCRIBED,
)

/** The reasons offered about the pickup at the store. */
val storeExperienceReasons: List<RatingReasons> = listOf(
    RatingReasons.STORE_STAFF_UNFRIENDLY,
    RatingReasons.STORE_LONG_WAIT,
    RatingReasons.STORE_NOT_READY,
)
