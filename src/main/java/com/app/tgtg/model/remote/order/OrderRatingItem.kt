package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's rating of an order. */
@Serializable
data class OrderRatingItem(
    val ratings: Rating,
    val quality: Rating? = null,
    val service: Rating? = null,
    val answers: List<String>? = null,
    val comment: String? = null,
    val skipped: Boolean? = null,
    @SerialName("buying_more") val buyingMore: Boolean? = null,
    @SerialName("payment_amount") val paymentAmount: String? = null,
    @SerialName("went_for_surprise") val wentForSurprise: Boolean? = null,
)
