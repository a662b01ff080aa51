package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** What the app needs at start. */
@Serializable
class StartupResponse
