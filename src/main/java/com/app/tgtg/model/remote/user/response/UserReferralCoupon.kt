package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** One referral coupon. */
@Serializable
data class UserReferralCoupon(
    val state: CouponCodeState? = null,
)
