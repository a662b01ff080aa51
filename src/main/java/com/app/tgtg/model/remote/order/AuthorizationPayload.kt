package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** Data returned by an extra payment authorization step. */
@Serializable
class AuthorizationPayload
