package com.app.tgtg.model.remote.token

import kotlinx.serialization.Serializable

/** The device's push token. */
@Serializable
class PushToken
