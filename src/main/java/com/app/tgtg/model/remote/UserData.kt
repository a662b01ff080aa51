package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/** The user's account data, sent back after an update. */
@Serializable
class UserData
