package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Links a referral code to the user. */
@Serializable
class LinkC2CReferralCodeRequest
