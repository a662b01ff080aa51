package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/** The list of backend environments the app may point at. */
@Serializable
class EnvironmentListResult(val environments: List<Server> = emptyList())
