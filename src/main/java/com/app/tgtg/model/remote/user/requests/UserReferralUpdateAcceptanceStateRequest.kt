package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Accepts or declines a referral. */
@Serializable
class UserReferralUpdateAcceptanceStateRequest
