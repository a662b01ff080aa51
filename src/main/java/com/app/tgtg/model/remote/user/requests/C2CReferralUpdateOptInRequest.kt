package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Opts in to, or out of, the referral programme. */
@Serializable
class C2CReferralUpdateOptInRequest(@SerialName("opt_in") val optIn: Boolean = false)
