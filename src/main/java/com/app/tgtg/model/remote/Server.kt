package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/** A backend environment the developer menu can switch to. */
@Serializable
data class Server(
    val name: String,
    val domain: String,
)
