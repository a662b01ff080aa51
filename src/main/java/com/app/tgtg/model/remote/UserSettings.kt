package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/** Settings of the signed-in user that the server sends. */
@Serializable
class UserSettings
