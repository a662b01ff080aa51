package com.app.tgtg.model.remote.badge.response

import kotlinx.serialization.Serializable

/** One badge of the user. */
@Serializable
class UserBadgeDetailsResponse
