package com.app.tgtg.model.remote.user.response

/** State of a referral coupon. */
enum class CouponCodeState {
    CLAIMED
}
