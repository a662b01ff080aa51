package com.app.tgtg.model.remote.user.response

/** Kinds of user-to-user referral programme. */
enum class C2CReferralType {
    PERSON_A_INCENTIVIZED, ALWAYS_ON
}
