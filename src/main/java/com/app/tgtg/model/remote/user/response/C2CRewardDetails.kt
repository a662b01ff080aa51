package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** The reward of the referral programme. */
@Serializable
class C2CRewardDetails
