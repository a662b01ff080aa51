package app.order.redeem

import app.common.ShareData

/** The user's referral code and how many friends have joined with it. */
data class ReferralCount(val code: String, val count: Int) : ShareData
