package com.app.tgtg.model.remote.badge.response

import kotlinx.serialization.Serializable

/** The user's badges. */
@Serializable
class UserBadgesResponse
